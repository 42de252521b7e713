/*
 * Base class that the shown activities extend; its onCreate only defers to AppCompatActivity.
 */
package com.galrazo.athkari.screens.abstraction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
