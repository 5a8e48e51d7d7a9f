/*
 * Stand-in for the KProgressHUD library (not served by any registry here): a small working
 * progress dialog with just the members the app calls. A spinner and a label in a plain Dialog.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * The library's Style also has pie, annular and bar styles; this stub has only the spinning
     * one, and setStyle() merely sets the bar's indeterminate flag.
     */
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView label;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        progressBar = new ProgressBar(context);
        label = new TextView(context);
        label.setPadding(30, 0, 0, 0);
        layout.addView(progressBar);
        layout.addView(label);
        dialog.setContentView(layout);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        progressBar.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    public KProgressHUD setMaxProgress(int max) {
        progressBar.setMax(max);
        return this;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
