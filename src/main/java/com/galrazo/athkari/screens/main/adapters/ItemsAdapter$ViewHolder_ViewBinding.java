/*
 * Fills the card, title and image fields of an ItemsAdapter.ViewHolder by looking up their ids in
 * the row view, and clears them again on unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, so the row layout must contain all three ids.
 */
package com.galrazo.athkari.screens.main.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrazo.athkari.R;

public class ItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemsAdapter.ViewHolder target;

  @UiThread
  public ItemsAdapter$ViewHolder_ViewBinding(ItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.title, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsAdapter.ViewHolder target = this.target;
    // Unbinding may happen only once. The target is set to null before the fields are cleared, so
    // a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.text = null;
    target.image = null;
  }
}
