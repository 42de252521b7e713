/*
 * Shows the settings screen: it binds the toolbar, tints it with the color stored in
 * AppPreference, and places a SettingsFragment in the R.id.content container.
 */
package com.galrazo.athkari.screens.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrazo.athkari.R;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.screens.abstraction.BaseActivity;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding has to follow setContentView so the toolbar view already exists; before this
        // call the toolbar field is null.
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(Color.parseColor(AppPreference.instance(this).athkari().color()));
        getFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();
    }
}
