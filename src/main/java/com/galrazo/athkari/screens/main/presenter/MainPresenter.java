/*
 * Drives the main screen. On init it schedules the alarm, builds the fixed menu list, hands the
 * list to the view and applies the saved theme colour. Later calls refresh the colour or handle
 * drawer menu items. Each item becomes either an intent for the view to start or a share, and then
 * the drawer closes. The activity serves both as the Android context and, through the View
 * interface, as the target of the callbacks.
 */
package com.galrazo.athkari.screens.main.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;

import com.galrazo.athkari.R;
import com.galrazo.athkari.data.entity.ItemEntity;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.screens.colorpicker.view.ColorPickerActivity;
import com.galrazo.athkari.screens.main.MainInterface;
import com.galrazo.athkari.screens.settings.SettingsActivity;
import com.galrazo.athkari.service.alarm.AlarmReceiver;
import com.galrazo.athkari.utils.ShareKit;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements MainInterface.Presenter {

    private MainInterface.View view;
    private Activity activity;


    public MainPresenter(Activity activity,MainInterface.View view) {
        this.view = view;
        this.activity=activity;
    }

    @Override
    public void init() {
        // Runs on every init, that is, every time MainActivity is created.
        AlarmReceiver.schadule(activity);
        List<ItemEntity> entities=new ArrayList<>();

        // The arguments, as ItemsAdapter and MainActivity read them, are an icon resource, a
        // title, and a flag that opens TasbehActivity when true. Then come a tag sent as the
        // ACTION extra and a message sent as the FINISH_MESSAGE extra.
        entities.add(new ItemEntity(R.drawable.sabah_icon,"اذكار الصباح",true,"SAB","لقد انهيت اذكار الصباح "));

        entities.add(new ItemEntity(R.drawable.masaa_icon,"اذكار المساء",true,"MAS","لقد انهيت اذكار المساء"));

        entities.add(new ItemEntity(R.drawable.salaa_icon,"اذكار بعد الصلاة",true,"SALA","لقد انهيت اذكار بعد الصلاة "));

        entities.add(new ItemEntity(R.drawable.noom_icon,"اذكار قبل النوم",true,"NOOM","لقد انهيت اذكار قبل النوم"));

        entities.add(new ItemEntity(R.drawable.cave_icon,"سورة الكهف",true,"KAHEF","لقد انهيت قراءة سورة الكهف"));

        // The flag is false, so tapping this entry opens HistoryActivity, and it carries no finish
        // message.
        entities.add(new ItemEntity(R.drawable.saved_icon,"الحافظة",false,"MEMORY",null));


        // The list is handed over before the colours are applied, so MainActivity's itemsAdapter
        // already exists when updateColors calls notifyDataSetChanged.
        view.onAdapter(entities);
        String color = AppPreference.instance(activity).athkari().color();
        view.updateColors(Color.parseColor(color));
    }

    @Override
    public void updateColors() {
        // The same read as in init. MainActivity calls this from onResume, so a colour chosen in
        // ColorPickerActivity shows when the user returns.
        String color = AppPreference.instance(activity).athkari().color();
        view.updateColors(Color.parseColor(color));
    }

    @Override
    public void menuClicked() {
        view.openDrawer();
    }

    @Override
    public void onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.contact_menu) {
            // The first intent targets the installed app. The second is the web fallback that
            // MainActivity.onIntent starts if the first one fails.
            view.onIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")),
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplepage")));
        } else if (item.getItemId() == R.id.apps_menu) {
            view.onIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:example+developer")),
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=example+developer")));
        } else if (item.getItemId() == R.id.share_menu) {
            // Shares straight from the presenter instead of handing an intent to the view.
            ShareKit.instance(activity).share(activity.getString(R.string.share_app_message), 4);
        } else if (item.getItemId() == R.id.color_menu) {
             // In-app screens are passed with no fallback intent.
             view.onIntent(new Intent(activity, ColorPickerActivity.class),null);
        } else if (item.getItemId() == R.id.alarm_menu) {
            view.onIntent(new Intent(activity,SettingsActivity.class),null);
        }else if (item.getItemId() == R.id.menu_privacy) {
            String url = activity.getString(R.string.privacy_policy_url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(url));
            view.onIntent(myIntent,null);
        }
        // Runs after every branch, including an unmatched id, so the drawer closes after any
        // selection.
        view.closeDrawer();
    }
}
