/*
 * Text view whose background is built from styled attributes: fill and stroke colors, stroke
 * width, shape and corner radius. init reads them once when attributes are given and installs a
 * background. It uses a GradientDrawable for strokes narrower than 8 pixels and a
 * BorderedRoundDrawable otherwise. setColors rebuilds that background, while setRadius, setShape
 * and setStroke only store values, which take effect at the next setColors call.
 */
package com.beltetec.mm.lowerright;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.beltetec.mm.R;

public class CameraTextView extends AppCompatTextView {
    public int fillColor;
    @ColorInt
    public int strokeColor;
    public int strokeWidth;
    public int shape;
    public float radius;
    public boolean bold;

    public CameraTextView(Context context) {
        this(context, null);
    }

    public CameraTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Without attrs no fields are read and no background is set, so a view built in code keeps
     * zero values until setColors.
     */
    public CameraTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            init(context, attrs);
        }
    }

    private Drawable getThemeBackground() {
        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(shape);
        defaultDrawable.setStroke(strokeWidth, strokeColor);
        defaultDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        defaultDrawable.setColor(fillColor);
        defaultDrawable.setCornerRadius(radius);

        // Thick strokes are drawn by a custom drawable instead of GradientDrawable.
        return strokeWidth >= 8 ? new BorderedRoundDrawable(shape, strokeWidth, strokeColor, fillColor, radius) : defaultDrawable;
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraTextView);
        // Attributes are read by index into the CameraTextView styleable array; a missing width or
        // radius defaults to 0, and missing colors default to the transparent color resource.
        strokeWidth = typedArray.getDimensionPixelOffset(5, 0);
        strokeColor = typedArray.getColor(6, this.getResources().getColor(R.color.transparent));
        fillColor = typedArray.getColor(4, this.getResources().getColor(R.color.transparent));
        // Passed to GradientDrawable.setShape, where 0 is a rectangle and 1 an oval;
        // BorderedRoundDrawable draws a circle for 1 only when its bounds are square.
        shape = typedArray.getInt(3, 0);
        radius = typedArray.getDimension(2, 0);
        bold = typedArray.getBoolean(0, false);
        typedArray.getBoolean(1, false);
        typedArray.recycle();
        this.setBackground(getThemeBackground());
        if (bold) {
            getPaint().setFakeBoldText(true);
        }
        // Drops the font's extra top and bottom padding so the text sits tighter within the
        // background.
        setIncludeFontPadding(false);
    }

    public void setColors(int fillColor, int strokeColor){
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.setBackground(null);
        // A new drawable is built on each call, so it also reads the current shape, radius and
        // stroke width fields.
        this.setBackground(getThemeBackground());
    }

    public void setBold(boolean bold){
       getPaint().setFakeBoldText(bold);
    }

    public void setRadius(int radius){
        this.radius = radius;
    }

    public void setShape(int shape){
        this.shape = shape;
    }

    public void setStroke(int strokeWidth){
        this.strokeWidth = strokeWidth;
    }
}
