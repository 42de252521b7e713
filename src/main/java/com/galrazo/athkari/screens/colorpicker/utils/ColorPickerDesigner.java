/*
 * Builds the grid of tappable colour circles inside a given LinearLayout. addColors takes the
 * colour strings from resources, adding the extra set only when the shared flag is on; addRows
 * cuts them into rows of five; and addColorItem makes each circle and routes its tap to the
 * callback. It can be called again to rebuild the grid.
 */
package com.galrazo.athkari.screens.colorpicker.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrazo.athkari.R;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorPickerDesigner {
    private Context context;
    public ColorPickerDesigner(Context context){
        this.context = context;
    }

    public void addColors(LinearLayout container,AddColorsCallback callback){
        // Clearing first lets addExtraColors call this again without duplicating rows.
        container.removeAllViews();
        String[] baseColors = context.getResources().getStringArray(R.array.colors);
        String[] extraColors = context.getResources().getStringArray(R.array.extra_colors);
        List<String> colorsList = new ArrayList<>(Arrays.asList(baseColors));
        // Extra colours are appended after the base ones, so they fill the last rows.
        if(AppPreference.instance(context).athkari().isUserShared()){
            colorsList.addAll(Arrays.asList(extraColors));
        }
        addRows(container,colorsList,callback);
    }

    private void addRows(LinearLayout container, List<String> colorsList, AddColorsCallback callback) {
        // Steps in fives: for 12 colours, rows start at 0, 5 and 10, and the last row holds only
        // indexes 10 and 11.
        for(int i = 0 ; i < colorsList.size(); i+=5){
            LinearLayout colorRow = new LinearLayout(context);
            colorRow.setOrientation(LinearLayout.HORIZONTAL);
            // With a weight sum of 5 and each circle weighted 1, a circle gets at most a fifth of
            // the row's spare width, so a short last row is centred instead of stretched.
            colorRow.setWeightSum(5);
            colorRow.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) Utils.instance().pxFromDp(context,10),0,0);
            colorRow.setLayoutParams(params);

            for(int x = i ; x < (i+5) ; x++){
                // The bound check stops the last, partial row at the end of the list.
                if(x < colorsList.size())colorRow.addView(addColorItem(callback,colorsList.get(x)));
            }
            container.addView(colorRow);
        }
    }


    private View addColorItem(final AddColorsCallback addColorsCallback, final String color){
        ImageView item = new ImageView(context);
        item.setImageResource(R.drawable.circle);
        // The circle drawable is tinted with the colour; parseColor throws on a string it cannot
        // read.
        item.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) Utils.instance().pxFromDp(context,50),
                (int) Utils.instance().pxFromDp(context,50),1);
        int margin = (int) Utils.instance().pxFromDp(context,10);
        params.setMargins(margin,margin,margin,margin);
        item.setLayoutParams(params);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback leaves the circle drawn but inert.
                if(addColorsCallback!=null){
                    addColorsCallback.onColorSelected(color);
                }
            }
        });
        return item;
    }

    public interface AddColorsCallback{
        void onColorSelected(String color);
    }

}
