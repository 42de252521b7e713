/*
 * Holds the colour picker's logic: it reads and writes the chosen colour and a shared-app flag
 * through AppPreference and tells the view what to draw. init must run once the view's widgets are
 * bound, since it calls onReady and then updateColors. Sharing is started with request code 101,
 * and the matching result in onActivityResult unlocks the extra colours.
 */
package com.galrazo.athkari.screens.colorpicker.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.galrazo.athkari.R;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.screens.colorpicker.ColorPickerInterface;
import com.galrazo.athkari.utils.ShareKit;

public class ColorPickerPresenter implements ColorPickerInterface.Presenter {

    private ColorPickerInterface.View view;
    private Activity activity;

    public ColorPickerPresenter(Activity activity, ColorPickerInterface.View view){
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void init() {
        // The share section is hidden once the user has shared; an unparsable stored colour makes
        // parseColor throw here.
        view.onReady(AppPreference.instance(activity).athkari().isUserShared()?View.GONE:View.VISIBLE);
        view.updateColors(Color.parseColor(AppPreference.instance(activity).athkari().color()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is read, so any result for 101 sets the shared flag; the flag must
        // be set before addExtraColors, because the rebuild reads it to decide whether extra
        // colours are included.
        if(requestCode == 101){//Share
            AppPreference.instance(activity).athkari().userSharedApp();
            view.addExtraColors();
        }
    }

    @Override
    public void shareButtonClicked() {
        ShareKit.instance(activity).share(activity.getString(R.string.share_app_message),101);
    }

    @Override
    public void onColorSelected(String color) {
        // Saved first so screens that read color() later, such as the history screen, pick up the
        // new value; the view is then tinted with the parsed colour.
        AppPreference.instance(activity).athkari().setColor(color);
        view.updateColors(Color.parseColor(color));
    }
}
