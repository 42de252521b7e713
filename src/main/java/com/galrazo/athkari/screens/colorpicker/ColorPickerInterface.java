/*
 * The colour picker screen and its presenter talk only through these interfaces: the presenter
 * takes user events and activity results and drives the view through its three callbacks.
 */
package com.galrazo.athkari.screens.colorpicker;

import android.content.Intent;

public interface ColorPickerInterface {
    interface View{
        void addExtraColors();
        void updateColors(int color);
        void onReady(int shareContainerVisibility);
    }
    interface Presenter{
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void shareButtonClicked();
        void init();
        void onColorSelected(String color);
    }
}
