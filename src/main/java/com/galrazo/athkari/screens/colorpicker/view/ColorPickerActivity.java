/*
 * Runs the colour picker screen: it binds its widgets, hands user events to ColorPickerPresenter
 * and carries out the presenter's view calls. onCreate must bind before init, because init calls
 * onReady, which builds the colour grid into the bound container and creates the designer that
 * addExtraColors reuses later. Taps on circles come back through onColorSelected and go straight
 * to the presenter.
 */
package com.galrazo.athkari.screens.colorpicker.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrazo.athkari.R;
import com.galrazo.athkari.screens.abstraction.BaseActivity;
import com.galrazo.athkari.screens.colorpicker.ColorPickerInterface;
import com.galrazo.athkari.screens.colorpicker.presenter.ColorPickerPresenter;
import com.galrazo.athkari.screens.colorpicker.utils.ColorPickerDesigner;

public class ColorPickerActivity extends BaseActivity implements ColorPickerInterface.View, ColorPickerDesigner.AddColorsCallback {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.share_container)
    LinearLayout shareContainer;
    @BindView(R.id.btn_share)
    Button shareBtn;

    private ColorPickerInterface.Presenter presenter;
    private ColorPickerDesigner designer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        // Binding must happen before the presenter runs, since its callbacks touch these fields.
        ButterKnife.bind(this);
        presenter = new ColorPickerPresenter(this,this);
        presenter.init();

    }

    @Override
    public void onReady(int shareContainerVisibility) {
        // Creating the designer here means addExtraColors depends on onReady having run first.
        designer = new ColorPickerDesigner(this);
        designer.addColors(container,this);
        shareContainer.setVisibility(shareContainerVisibility);
    }

    @Override
    public void updateColors(int color) {
        toolbar.setBackgroundColor(color);
        shareBtn.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void addExtraColors() {
        // The rebuild now includes the extra colours because the presenter set the shared flag
        // just before calling this.
        designer.addColors(container,this);
        shareContainer.setVisibility(View.GONE);
    }

    @Override
    public void onColorSelected(String color) {
        presenter.onColorSelected(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first; the presenter then decides by request code whether the result
        // matters.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @OnClick(R.id.btn_share)
    protected void shareButtonClicked(){
        presenter.shareButtonClicked();
    }
}
