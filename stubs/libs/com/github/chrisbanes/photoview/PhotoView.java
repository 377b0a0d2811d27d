/*
 * Stand-in for PhotoView's PhotoView (com.github.chrisbanes.photoview is not served): an
 * ImageView that fits its picture, zooms with two fingers (1x to 4x) and toggles 1x/2.5x on a
 * double tap.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final Matrix mBase = new Matrix();
    private final Matrix mZoom = new Matrix();
    private final Matrix mDraw = new Matrix();
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mTapDetector;

    /**
     * There is only a Context constructor, so unlike PhotoView this view cannot be inflated from a
     * layout.
     */
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomTo(mScale * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap switches between 1x and 2.5x, and pinching stops at 4x. PhotoView
                // by default steps through 1x, 1.75x and 3x.
                zoomTo(mScale > 1f ? 1f : 2.5f, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoomTo(float scale, float px, float py) {
        scale = Math.max(1f, Math.min(4f, scale));
        mZoom.postScale(scale / mScale, scale / mScale, px, py);
        mScale = scale;
        if (scale == 1f) {
            mZoom.reset();
        }
        apply();
    }

    private void apply() {
        mDraw.set(mBase);
        mDraw.postConcat(mZoom);
        setImageMatrix(mDraw);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        mBase.reset();
        if (d != null && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mTapDetector.onTouchEvent(event);
        // Nothing handles a one-finger drag, so a zoomed picture cannot be panned as it can in
        // PhotoView.
        return true;
    }
}
