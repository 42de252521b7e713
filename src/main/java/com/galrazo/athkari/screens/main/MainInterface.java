/*
 * Contract between the main screen and its presenter. The presenter builds the data and chooses
 * the actions, then calls View to fill the list, apply colours, move the drawer and start intents.
 */
package com.galrazo.athkari.screens.main;

import android.content.Intent;
import android.view.MenuItem;

import com.galrazo.athkari.data.entity.ItemEntity;

import java.util.List;

public interface MainInterface {

    interface View {

        void onAdapter(List<ItemEntity> entities);

        void updateColors(int color);

        void openDrawer();

        void closeDrawer();

        boolean drawerOpened();

        void close();

        /**
         * appIntent is tried first. webIntent is the fallback when that start fails, and callers
         * pass null when there is none.
         */
        void onIntent(Intent appIntent,Intent webIntent);
    }

    interface Presenter {

        void init();

        void updateColors();

        void menuClicked();

        void onNavigationItemSelected(MenuItem item);
    }
}
