package com.galrazo.athkari.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares plain text through the system chooser; the result comes back to the activity under the
 * request code given.
 */
public class ShareKit {
    private Activity activity;

    private ShareKit(Activity activity) {
        this.activity = activity;
    }

    public static ShareKit instance(Activity activity) {
        return new ShareKit(activity);
    }

    public void share(String message, int requestCode) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivityForResult(Intent.createChooser(send, null), requestCode);
    }
}
