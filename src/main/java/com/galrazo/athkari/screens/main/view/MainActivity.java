/*
 * Hosts the main screen: a toolbar, a navigation drawer and a RecyclerView of menu entries.
 * onCreate binds the views, creates MainPresenter and calls init, which calls back onAdapter and
 * updateColors. Drawer item taps and the hamburger button are forwarded to the presenter, which
 * answers through the View methods. onResume asks the presenter to reapply the saved colour, so
 * changes made on other screens appear when the user comes back.
 */
package com.galrazo.athkari.screens.main.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.galrazo.athkari.R;
import com.galrazo.athkari.data.entity.ItemEntity;
import com.galrazo.athkari.screens.abstraction.BaseActivity;
import com.galrazo.athkari.screens.history.HistoryActivity;
import com.galrazo.athkari.screens.main.MainInterface;
import com.galrazo.athkari.screens.main.adapters.ItemsAdapter;
import com.galrazo.athkari.screens.main.presenter.MainPresenter;
import com.galrazo.athkari.screens.tasbeeh.TasbehActivity;
import com.galrazo.athkari.utils.Utils;

import java.util.List;

public class MainActivity extends BaseActivity
        implements MainInterface.View, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.nvView)
    NavigationView navigationView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.recycler)
    RecyclerView options;

    private MainInterface.Presenter presenter;
    ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before presenter.init, because init at once calls onAdapter and
        // updateColors, which use options, toolbar and drawerLayout.
        ButterKnife.bind(this);
        presenter = new MainPresenter(this,this);
        presenter.init();
        navigationView.setNavigationItemSelectedListener(this);
    }


    @Override
    public void onAdapter(List<ItemEntity> entities) {
        itemsAdapter=new ItemsAdapter(this, entities, new ItemsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ItemEntity model) {
                // Counting entries open TasbehActivity with the tag, title and finish message as
                // extras. The other entries open HistoryActivity.
                if(model.isTheker()) {
                    startActivity(new Intent(MainActivity.this,
                            TasbehActivity.class).putExtra("ACTION", model.getTag()).putExtra("TITLE",model.getTitle()).putExtra("FINISH_MESSAGE", model.getFinishMessage()));
                }else {
                    startActivity(new Intent(MainActivity.this, HistoryActivity.class));
                }
            }
        });
        options.setAdapter(itemsAdapter);
        options.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void updateColors(int color) {
        toolbar.setBackgroundColor(color);
        drawerLayout.setStatusBarBackgroundColor(color);
        // Expects the navigation view to have a header at index 0 that contains drawer_image. The
        // image gets the theme colour as its background and a white tint on top.
        navigationView.getHeaderView(0).findViewById(R.id.drawer_image).setBackgroundColor(color);
        ((ImageView)navigationView.getHeaderView(0).findViewById(R.id.drawer_image)).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Utils.instance().changeStatusBarColor(color,this);
        try {
            // Rebinding makes ItemsAdapter read the colour again for each visible title.
            itemsAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    @OnClick(R.id.img_ham_menu)
    protected void hambergerMenuCLicked() {
        presenter.menuClicked();
    }

    @Override
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START,true);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START,true);
    }

    @Override
    public boolean drawerOpened() {
        return drawerLayout.isDrawerOpen(navigationView);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        presenter.onNavigationItemSelected(menuItem);
        return true;
    }


    @Override
    public void onIntent(Intent appIntent, Intent webIntent) {
        try {
            // If starting the app intent throws, for example when no app can handle it, the web
            // intent is started instead.
            startActivity(appIntent);
        } catch (Exception e) {
            startActivity(webIntent);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so on first launch the colours are applied twice.
        presenter.updateColors();
    }
}
