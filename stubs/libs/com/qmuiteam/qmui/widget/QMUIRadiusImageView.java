/*
 * Stand-in for QMUI's QMUIRadiusImageView (the only QMUI served is AndroidX based and its
 * resources clash with the support library's under aapt): an ImageView clipped to round corners
 * (qmui_corner_radius) or to a circle (qmui_is_circle).
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordafen.demand.android.R;

public class QMUIRadiusImageView extends ImageView {

    private final Path mClip = new Path();
    private final int mRadius;
    private final boolean mCircle;

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRadiusImageView);
        mRadius = a.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_corner_radius, 0);
        mCircle = a.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_circle, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mCircle ? Math.min(getWidth(), getHeight()) / 2f : mRadius;
        mClip.reset();
        mClip.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
