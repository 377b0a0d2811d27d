/*
 * Stand-in for SectorProgressView's ColorfulRingProgressView (com.timqi.sectorprogressview is
 * not served): a grey ring with a coloured arc for the percent, what the app calls, no more.
 */
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        // The colour and start angle are fixed here. The library reads fgColorStart, fgColorEnd
        // and startAngle from XML and shades the arc between the two colours.
        paint.setColor(Color.parseColor("#FF6A8CFF"));
        canvas.drawArc(oval, -90, 360 * percent / 100, false, paint);
    }
}
