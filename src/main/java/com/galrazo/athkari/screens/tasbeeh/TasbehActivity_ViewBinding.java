/*
 * Connects TasbehActivity's view fields to the views of its layout. It routes clicks on the round
 * button and the two font icons to tasbeehClicked, plusFont and minusFont. The three clickable
 * views are kept so unbind can detach their listeners. unbind clears everything and may run only
 * once.
 */
package com.galrazo.athkari.screens.tasbeeh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrazo.athkari.R;

public class TasbehActivity_ViewBinding implements Unbinder {
  private TasbehActivity target;

  /**
   * Held only so unbind can remove the click listeners; the target's own fields are nulled
   * separately.
   */
  private View tasbehButtonView;
  private View plusFontView;
  private View minusFontView;

  public TasbehActivity_ViewBinding(TasbehActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public TasbehActivity_ViewBinding(final TasbehActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainCount = Utils.findRequiredViewAsType(source, R.id.counter, "field 'mainCount'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.total_counter, "field 'totalCount'", TextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.main_text, "field 'mainText'", TextView.class);
    View view;
    // Each clickable view is looked up once, cast into its field and given a listener, since the
    // same view backs both the field and the click method.
    view = Utils.findRequiredView(source, R.id.click, "field 'tasbehButton' and method 'tasbeehClicked'");
    target.tasbehButton = Utils.castView(view, R.id.click, "field 'tasbehButton'", CircleButton.class);
    tasbehButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tasbeehClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_font, "field 'plus' and method 'plusFont'");
    target.plus = Utils.castView(view, R.id.plus_font, "field 'plus'", ImageView.class);
    plusFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusFont();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_font, "field 'minus' and method 'minusFont'");
    target.minus = Utils.castView(view, R.id.minus_font, "field 'minus'", ImageView.class);
    minusFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusFont();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TasbehActivity target = this.target;
    // target also serves as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.mainCount = null;
    target.totalCount = null;
    target.mainText = null;
    target.tasbehButton = null;
    target.plus = null;
    target.minus = null;
    target.scrollView = null;

    // Clearing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    tasbehButtonView.setOnClickListener(null);
    tasbehButtonView = null;
    plusFontView.setOnClickListener(null);
    plusFontView = null;
    minusFontView.setOnClickListener(null);
    minusFontView = null;
  }
}
