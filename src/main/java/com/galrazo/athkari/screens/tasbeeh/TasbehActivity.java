/*
 * Walks the user through a list of texts, each with a repeat count. Every tap on the round button
 * lowers the shown count. At zero the next text and its count appear. After the last text, a
 * dialog records the time, date, action and title in ThekerDB, shows an interstitial ad if one is
 * loaded, and closes the screen. The texts and counts come from ThekerDataUtils for the ACTION
 * extra, while the colors and font size come from AppPreference.
 */
package com.galrazo.athkari.screens.tasbeeh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galrazo.athkari.R;
import com.galrazo.athkari.data.mysql.ThekerDB;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.screens.abstraction.BaseActivity;
import com.galrazo.athkari.utils.ThekerDataUtils;
import com.galrazo.athkari.utils.Utils;

import java.util.Calendar;

public class TasbehActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.counter)
    TextView mainCount;
    @BindView(R.id.total_counter)
    TextView totalCount;
    @BindView(R.id.main_text)
    TextView mainText;
    @BindView(R.id.click)
    CircleButton tasbehButton;
    @BindView(R.id.plus_font)
    ImageView plus;
    @BindView(R.id.minus_font)
    ImageView minus;
    @BindView(R.id.scroll)
    ScrollView scrollView;

    private Vibrator vibrite;
    /**
     * athkar and tkrars are indexed together by pointer; tkrars[i] is the number of taps athkar[i]
     * needs.
     */
    private String[] athkar;
    private String action;
    private int[] tkrars;
    /**
     * Index of the text being shown; once it reaches athkar.length, all texts are done.
     */
    private int pointer = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbeeh);
        // Binding comes before setColors and init, since both use the bound views.
        ButterKnife.bind(this);
        loadAd();
        setColors();
        init();
    }

    private void init() {
        // Without an ACTION extra there is nothing to load, so the activity finishes.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ACTION")) {
            action = getIntent().getExtras().getString("ACTION");
            // For this action the count is hidden, but each tap still lowers it.
            if (action.equals("KAHEF"))
                mainCount.setVisibility(View.INVISIBLE);
            vibrite = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            toolbarTitle.setText(getIntent().getExtras().getString("TITLE"));
            athkar = ThekerDataUtils.instance().fillAthkar(action);
            tkrars = ThekerDataUtils.instance().getAthkarCount(action);
            mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppPreference.instance(this).athkari().font());
            // Starts on the first text, so both arrays need at least one element; with five texts
            // the position reads "1/5".
            mainCount.setText(tkrars[0] + "");
            mainText.setText(athkar[0]);
            totalCount.setText("1/" + athkar.length);
        } else finish();
    }

    private void loadAd() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);
    }

    private void setColors() {
        int color = Color.parseColor(AppPreference.instance(this).athkari().color());
        toolbar.setBackgroundColor(color);
        Utils.instance().changeStatusBarColor(color, this);
        mainCount.setTextColor(color);
        totalCount.setTextColor(color);
        mainText.setTextColor(color);
        tasbehButton.setColor(color);
        tasbehButton.setColorFilter(color);
        minus.setColorFilter(color);
        plus.setColorFilter(color);
    }

    @OnClick(R.id.click)
    protected void tasbeehClicked() {
        // Scrolls the text back to the top so the current text is shown from its start.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        if (AppPreference.instance(this).settings().vibrate())
            vibrite.vibrate(AppPreference.instance(this).settings().vibrateIntensity());
        // The count is kept only as mainCount's text and is parsed back on each tap, so "3"
        // becomes 2.
        int count = Integer.parseInt(mainCount.getText().toString()) - 1;
        mainCount.setText(count + "");
        // With tkrars {3, 1}, three taps reach 0 and show the second text with "1" and "2/2". One
        // more tap sets pointer to 2, which equals the length, and the dialog opens.
        if (count == 0) {
            pointer++;
            if (pointer == athkar.length) {
                String finishMessage = getIntent().getStringExtra("FINISH_MESSAGE");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog can't be cancelled, so the only way out is the positive button, which
                // saves the record and finishes.
                builder.setMessage(finishMessage)
                        .setCancelable(false)
                        .setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Calendar calendar = Calendar.getInstance();
                                // The hour of the day is stored, so 15:07 is "15:7"; MONTH
                                // starts at 0, so one is added to store January as 1.
                                String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
                                String date = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
                                // A fresh database object is opened and closed around the single
                                // insert of this finish record.
                                ThekerDB db = new ThekerDB(TasbehActivity.this);
                                try {
                                    db.open();
                                    db.insert(time, date, action, toolbarTitle.getText().toString());
                                    db.close();
                                } catch (Exception e) {
                                }
                                // The ad appears only if it has finished loading; either way the
                                // activity finishes.
                                if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                mainText.setText(athkar[pointer]);
                mainCount.setText("" + tkrars[pointer]);
                totalCount.setText((pointer + 1) + "/" + athkar.length);
            }
        }
    }

    @OnClick(R.id.plus_font)
    protected void plusFont() {
        // The size is read back from AppPreference after the change rather than computed here, so
        // the text always matches the stored size in sp.
        AppPreference.instance(this).athkari().addFontSize();
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppPreference.instance(this).athkari().font());
    }

    @OnClick(R.id.minus_font)
    protected void minusFont() {
        // Same path as plusFont, through minimizeFontSize.
        AppPreference.instance(this).athkari().minimizeFontSize();
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppPreference.instance(this).athkari().font());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the interstitial is then shown if it
        // has loaded.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
    }
}
