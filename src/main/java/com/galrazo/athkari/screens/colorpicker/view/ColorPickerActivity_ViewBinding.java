/*
 * Wires ColorPickerActivity's annotated fields and its share-button click to views under a root,
 * and undoes that in unbind. The constructor looks up each view by id and stores it in the
 * activity, failing if a required view is missing or of the wrong type. The share button gets a
 * debouncing listener that calls shareButtonClicked. unbind nulls each field and drops the
 * listener, and may run only once.
 */
package com.galrazo.athkari.screens.colorpicker.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrazo.athkari.R;

public class ColorPickerActivity_ViewBinding implements Unbinder {
  private ColorPickerActivity target;

  /**
   * Holds the share button so unbind can detach its click listener.
   */
  private View view7f0a0058;

  @UiThread
  public ColorPickerActivity_ViewBinding(ColorPickerActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorPickerActivity_ViewBinding(final ColorPickerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.share_container, "field 'shareContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareBtn' and method 'shareButtonClicked'");
    target.shareBtn = Utils.castView(view, R.id.btn_share, "field 'shareBtn'", Button.class);
    view7f0a0058 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPickerActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.shareContainer = null;
    target.shareBtn = null;

    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
  }
}
