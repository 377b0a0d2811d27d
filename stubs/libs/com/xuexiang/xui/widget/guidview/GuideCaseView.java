/*
 * Stand-in for XUI's GuideCaseView (com.xuexiang.xui is not served): a page laid over the whole
 * activity that dims the screen except around the focused view and holds the page's custom view.
 * A tap on the page dismisses it.
 */
package com.xuexiang.xui.widget.guidview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * In this stub the dim colour and the pill-shaped clear area (corner radius half its height) are
 * fixed, and a tap anywhere on the page hides it. Both listener calls pass the custom layout's
 * resource entry name as the page id. show adds the page to the activity's decor view, and hide
 * removes it before it runs the queue's hook.
 */
public class GuideCaseView extends FrameLayout {

    private final Builder mBuilder;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mShade = new Path();
    private final RectF mFocus = new RectF();
    Runnable mOnHidden;

    private GuideCaseView(Builder builder) {
        super(builder.mActivity);
        mBuilder = builder;
        mPaint.setColor(0xB3000000);
        setWillNotDraw(false);
        setFitsSystemWindows(builder.mFitWindows);
        View custom = LayoutInflater.from(builder.mActivity).inflate(builder.mLayoutRes, this, false);
        addView(custom);
        if (builder.mInflateListener != null) {
            builder.mInflateListener.onViewInflated(custom);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show() {
        ((ViewGroup) mBuilder.mActivity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        removeFromScreen();
        if (mBuilder.mDismissListener != null) {
            mBuilder.mDismissListener.onDismiss(id());
        }
        if (mOnHidden != null) {
            mOnHidden.run();
        }
    }

    void removeFromScreen() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    void skip() {
        if (mBuilder.mDismissListener != null) {
            mBuilder.mDismissListener.onSkipped(id());
        }
    }

    private String id() {
        return getResources().getResourceEntryName(mBuilder.mLayoutRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mShade.reset();
        mShade.setFillType(Path.FillType.EVEN_ODD);
        mShade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        View focus = mBuilder.mFocusView;
        if (focus != null) {
            int[] at = new int[2];
            int[] own = new int[2];
            focus.getLocationInWindow(at);
            getLocationInWindow(own);
            float grow = mBuilder.mAdjustHeight / 2f;
            mFocus.set(at[0] - own[0], at[1] - own[1] - grow,
                    at[0] - own[0] + focus.getWidth(), at[1] - own[1] + focus.getHeight() + grow);
            float radius = mFocus.height() / 2;
            mShade.addRoundRect(mFocus, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(mShade, mPaint);
    }

    public static class Builder {

        private final Activity mActivity;
        private int mLayoutRes;
        private OnViewInflateListener mInflateListener;
        private View mFocusView;
        private boolean mFitWindows;
        private int mAdjustHeight;
        private DismissListener mDismissListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder customView(int layoutRes, OnViewInflateListener listener) {
            mLayoutRes = layoutRes;
            mInflateListener = listener;
            return this;
        }

        public Builder focusOn(View view) {
            mFocusView = view;
            return this;
        }

        /** Keeps the custom view clear of the status and navigation bars. */
        public Builder fitWindowsAuto() {
            mFitWindows = true;
            return this;
        }

        /** Makes the uncovered area around the focused view taller by this many pixels. */
        public Builder adjustHeight(int height) {
            mAdjustHeight = height;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            mDismissListener = listener;
            return this;
        }

        public GuideCaseView build() {
            return new GuideCaseView(this);
        }
    }
}
