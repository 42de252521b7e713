/*
 * Connects MainActivity's four @BindView fields to views found by id in the window's decor view,
 * or in a given source view. It also attaches a debounced click listener to img_ham_menu that
 * calls hambergerMenuCLicked. unbind reverses both steps, setting the fields to null and removing
 * the listener, and it may run only once.
 */
package com.galrazo.athkari.screens.main.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.galrazo.athkari.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0a00a5;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks in the decor view so the lookups cover the whole layout, which means setContentView
    // must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nvView, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'options'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_ham_menu, "method 'hambergerMenuCLicked'");
    // Kept so that unbind can detach the listener later.
    view7f0a00a5 = view;
    // The debouncing listener drops a repeat click that comes in the same frame as one already
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hambergerMenuCLicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.options = null;

    // Removing the listener drops its reference to target, so after unbind the view no longer
    // holds the activity.
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
