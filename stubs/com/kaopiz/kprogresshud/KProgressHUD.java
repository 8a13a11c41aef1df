// Stands in for KProgressHUD (com.kaopiz:kprogresshud), which the registry does not serve:
// a progress dialog with a spinner or a progress bar and its label, with the members the app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its dialog from stock Android views on the first show() in this stub, unlike
 * KProgressHUD, which draws its own spinner, pie and ring views.
 */
public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Context context;
    private Dialog dialog;
    private ProgressBar bar;
    private TextView labelView;
    private TextView detailsView;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private String details;
    private boolean cancellable;
    private int maxProgress = 100;
    private int progress;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) showText(labelView, label);
        return this;
    }

    public KProgressHUD setDetailsLabel(String details) {
        this.details = details;
        if (detailsView != null) showText(detailsView, details);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        if (bar != null) bar.setMax(maxProgress);
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (bar != null) bar.setProgress(progress);
    }

    public KProgressHUD show() {
        if (dialog == null) build();
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void build() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        if (style == Style.SPIN_INDETERMINATE) {
            bar = new ProgressBar(context);
        } else {
            // PIE_DETERMINATE and ANNULAR_DETERMINATE get the same horizontal bar as
            // BAR_DETERMINATE in this stub, unlike KProgressHUD, which draws a pie or a ring for
            // them.
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(maxProgress);
            bar.setProgress(progress);
            bar.setMinimumWidth((int) (120 * density));
        }
        box.addView(bar);
        labelView = text(box);
        detailsView = text(box);
        showText(labelView, label);
        showText(detailsView, details);
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.setCancelable(cancellable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView text(LinearLayout box) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        box.addView(view);
        return view;
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }
}
