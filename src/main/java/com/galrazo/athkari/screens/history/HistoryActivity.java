/*
 * Shows the history screen: a list of recorded entries read from ThekerDB, per-action totals, and
 * a delete control that empties the database after confirmation. onCreate binds the delete click,
 * then init finds the views, attaches HistoryAdapter to sowarList and loads the data. setColors
 * runs last because it paints views that init found. Each database step opens its own ThekerDB and
 * closes it, and exceptions are swallowed, so a failing step ends quietly.
 */
package com.galrazo.athkari.screens.history;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrazo.athkari.R;
import com.galrazo.athkari.data.entity.HistoryEntity;
import com.galrazo.athkari.data.mysql.ThekerDB;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.screens.abstraction.BaseActivity;
import com.galrazo.athkari.screens.history.adapters.HistoryAdapter;
import com.galrazo.athkari.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity{

    private RecyclerView recyclerView;
    private HistoryAdapter mAdapter;
    /**
     * Shared with HistoryAdapter: prepareHistoryData adds entries to this same list and then
     * notifies the adapter.
     */
    private List<HistoryEntity> sowarList = new ArrayList<>();
    private TextView nothingFound;
    private TextView sabahTotal,masaTotal,noomTotal,salaaTotal,kahefTotal;
    private RelativeLayout toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Only the delete click is bound here; every other view is found with findViewById in
        // init.
        ButterKnife.bind(this);
        init();
        setColors();
    }

    public void init(){
        recyclerView = findViewById(R.id.history_list);
        sabahTotal = findViewById(R.id.sabah_total);
        masaTotal = findViewById(R.id.masaa_total);
        noomTotal = findViewById(R.id.noom_total);
        salaaTotal = findViewById(R.id.salaa_total);
        kahefTotal = findViewById(R.id.kahef_total);

        mAdapter = new HistoryAdapter(this, sowarList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        nothingFound = findViewById(R.id.empty_history);
        // Starts invisible and is shown only when there are no actions or after a clear.
        nothingFound.setVisibility(View.INVISIBLE);

        // Puts the search icon on the right side of the empty-state text.
        nothingFound.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_action_search,0);
        toolbar = findViewById(R.id.toolbar);
        prepareHistoryData();
    }

    public void prepareHistoryData(){
        try{
            ThekerDB mDbHelper = new ThekerDB(getApplicationContext());
            mDbHelper.open();
            // The four arrays are read as parallel columns and indexed by the same i below, so
            // their lengths are expected to match.
            String[] actions = mDbHelper.getAllActions();
            String[] dates = mDbHelper.getAllDates();
            String[] times = mDbHelper.getAllTimes();
            String[] type = mDbHelper.getAllTypes();

            mDbHelper.close();
            // Totals are refreshed before the empty check, so they update even when there are no
            // entries.
            updateTotals();
            if(actions.length == 0){
                nothingFound.setVisibility(View.VISIBLE);
                return;
            }
            nothingFound.setVisibility(View.INVISIBLE);
            // Walks from the last index down to 0, so the list shows rows in the reverse of the
            // order the database returned them; with three rows, indexes 2, 1 and 0 become adapter
            // positions 0, 1 and 2.
            for(int i = actions.length - 1; i >=0 ; i--){
                // The fixed phrase is stripped from each type string, and dates and times pass
                // through getArabicNumber before display.
                HistoryEntity entity = new HistoryEntity(type[i].replace("لقد انهيت",""),
                        Utils.instance().getArabicNumber(dates[i]),
                        Utils.instance().getArabicNumber(times[i]),actions[i]);
                sowarList.add(entity);
            }
            mAdapter.notifyDataSetChanged();
        }catch (Exception ignored){}
    }

    public void setColors(){
        // An unparsable stored colour makes parseColor throw, and nothing in this method catches
        // it.
        int color = Color.parseColor( AppPreference.instance(this).athkari().color());
        toolbar.setBackgroundColor(color);
        sabahTotal.setTextColor(color);
        masaTotal.setTextColor(color);
        noomTotal.setTextColor(color);
        salaaTotal.setTextColor(color);
        kahefTotal.setTextColor(color);
        // The status bar takes the same colour as the toolbar.
        Utils.instance().changeStatusBarColor(color,this);
    }

    private void updateTotals(){
        try{
            ThekerDB mDbHelper = new ThekerDB(getApplicationContext());
            mDbHelper.open();
            // Concatenating with an empty string gives setText a String, so the count is shown as
            // text.
            sabahTotal.setText("" + mDbHelper.getTotalForAction("SAB"));
            masaTotal.setText("" + mDbHelper.getTotalForAction("MAS"));
            salaaTotal.setText("" + mDbHelper.getTotalForAction("SALA"));
            noomTotal.setText("" + mDbHelper.getTotalForAction("NOOM"));
            kahefTotal.setText("" + mDbHelper.getTotalForAction("KAHEF"));
            mDbHelper.close();

        }catch (Exception ignored){}
    }

    @OnClick(R.id.img_delete)
    protected void deleteButtonClicked(){
        // Asks for confirmation: only the positive button clears, and the negative one just
        // dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("هل انت متأكد انك تريد افراغ الحافظة ؟");

        builder.setPositiveButton("نعم",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try{
                            ThekerDB mDbHelper = new ThekerDB(HistoryActivity.this);
                            mDbHelper.open();
                            mDbHelper.clear();
                            mDbHelper.close();
                            // Reopens the database to read the totals, which now show the cleared
                            // state.
                            updateTotals();
                            // The list is hidden rather than emptied, so sowarList keeps its old
                            // rows in memory; a failed clear leaves the list shown.
                            recyclerView.setVisibility(View.GONE);
                            nothingFound.setVisibility(View.VISIBLE);
                        }catch (Exception ignored){}
                    }
                });
        builder.setNegativeButton("لا",null)
                .create().show();
    }
}
