/*
 * Connects HistoryActivity's delete image to deleteButtonClicked through a debouncing click
 * listener, and removes that listener in unbind. No fields are filled. Lookup fails if the delete
 * view is absent, and unbind may run only once.
 */
package com.galrazo.athkari.screens.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrazo.athkari.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept so unbind can clear the delete view's listener.
   */
  private View view7f0a00a4;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'deleteButtonClicked'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
