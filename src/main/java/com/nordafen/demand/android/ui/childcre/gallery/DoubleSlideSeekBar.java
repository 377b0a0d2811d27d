/*
 * Draws a grey track, an orange span between two round thumbs, and each thumb's value in ℃ above
 * it, and maps touches back to whole degrees. toX is the one mapping from degrees to pixels, and
 * the touch code inverts it. setSlide moves the thumbs without calling the listener, while every
 * touch event calls it.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Two-thumb bar for the day's lowest and highest temperature, in whole degrees from -40℃ to 50℃.
 * Dragging the thumb nearer the touch moves it up to the other one and reports the range to the
 * onRangeListener.
 */
public class DoubleSlideSeekBar extends View {
    private static final int MIN = -40;
    private static final int MAX = 50;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb radius is also the track's side margin, so a thumb at either end stays fully
     * inside the view.
     */
    private final float mRadius = SizeUtils.dp2px(10);
    private float mLow = MIN;
    private float mBig = MAX;
    private boolean mDragLow;
    private onRangeListener mRangeListener;

    public interface onRangeListener {
        void onRange(float low, float big);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(SizeUtils.sp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeListener(onRangeListener listener) {
        mRangeListener = listener;
    }

    public void setSlide(float low, float big) {
        mLow = Math.max(MIN, Math.min(MAX, low));
        // High is clamped to at least the clamped low, so setSlide(60, -50) gives low 50 and high
        // 50.
        mBig = Math.max(mLow, Math.min(MAX, big));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 56dp when the parent does not fix it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(SizeUtils.dp2px(56), heightMeasureSpec));
    }

    private float toX(float value) {
        // Value 5 lies halfway from -40 to 50, so it maps to r + 0.5 × (width − 2r), the view's
        // centre.
        return mRadius + (value - MIN) / (MAX - MIN) * (getWidth() - 2 * mRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits 1.5 radii above the bottom, leaving the space above it for the labels.
        float y = getHeight() - mRadius * 1.5f;
        mPaint.setStrokeWidth(SizeUtils.dp2px(3));
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(mRadius, y, getWidth() - mRadius, y, mPaint);
        mPaint.setColor(Color.parseColor("#FD6E46"));
        canvas.drawLine(toX(mLow), y, toX(mBig), y, mPaint);
        canvas.drawCircle(toX(mLow), y, mRadius, mPaint);
        canvas.drawCircle(toX(mBig), y, mRadius, mPaint);
        mPaint.setColor(Color.parseColor("#333333"));
        // The cast drops any fraction; touches already store whole degrees.
        canvas.drawText((int) mLow + "℃", toX(mLow), y - mRadius * 1.6f, mPaint);
        canvas.drawText((int) mBig + "℃", toX(mBig), y - mRadius * 1.6f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The thumb is chosen once per gesture, on the down event, by which side of the
            // midpoint between the thumbs the touch lands.
            mDragLow = x < (toX(mLow) + toX(mBig)) / 2;
        }
        // Inverse of toX, rounded: with width 200px and r 20, x 100 gives -40 + 80/160 × 90 = 5.
        float value = Math.round(MIN + (x - mRadius) / (getWidth() - 2 * mRadius) * (MAX - MIN));
        value = Math.max(MIN, Math.min(MAX, value));
        if (mDragLow) {
            // A dragged thumb stops at the other one, so low never exceeds high.
            mLow = Math.min(value, mBig);
        } else {
            mBig = Math.max(value, mLow);
        }
        invalidate();
        mRangeListener.onRange(mLow, mBig);
        // Returning true for the down event is what makes the view receive the moves and the up
        // that follow.
        return true;
    }
}
