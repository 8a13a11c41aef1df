// Stands in for XPopup's com.lxj.xpopup.impl.AttachListPopupView (not served): a list of texts
// shown next to the view it is attached to (below it, or above when there is no room), or at the
// last touch on the watched view; picking a row tells the OnSelectListener and closes the list.
// Each row is inflated from bindItemLayoutId (its first TextView shows the text), or is a plain
// TextView when the id is 0.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final LinearLayout list;
    private final int bindItemLayoutId;
    private String[] data = new String[0];
    private OnSelectListener selectListener;

    /**
     * In this stub, bindLayoutId is ignored and the list is always a plain vertical LinearLayout,
     * while XPopup inflates a nonzero bindLayoutId as the popup's own layout.
     */
    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * In this stub, iconIds is ignored and rows show only text, while XPopup shows each icon
     * beside its row's text.
     */
    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        boolean dark = popupInfo.isDarkTheme;
        list.setBackgroundColor(dark ? Color.parseColor("#333333") : Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < data.length; i++) {
            View row = bindItemLayoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(bindItemLayoutId, list, false) : new TextView(getContext());
            TextView text = firstText(row);
            if (text != null) {
                text.setText(data[i]);
                text.setTextColor(dark ? Color.WHITE : Color.parseColor("#222222"));
            }
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(row);
        }
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        Rect anchor = new Rect();
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            anchor.set(at[0], at[1], at[0] + popupInfo.atView.getWidth(), at[1] + popupInfo.atView.getHeight());
        } else if (popupInfo.touchPoint != null) {
            anchor.set((int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y, (int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y);
        }
        list.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        boolean below = anchor.bottom + list.getMeasuredHeight() <= screenHeight;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) list.getLayoutParams();
        params.leftMargin = Math.max(0, anchor.left - origin[0]);
        params.topMargin = Math.max(0, (below ? anchor.bottom : anchor.top - list.getMeasuredHeight()) - origin[1]);
        list.setLayoutParams(params);
    }
}
