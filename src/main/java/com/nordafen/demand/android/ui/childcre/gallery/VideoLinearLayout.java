/*
 * Lays out a video thumbnail card. It sizes itself from the available width minus 20dp at a
 * 307:165 ratio and gives the first child that height. It places the first child with an 11dp
 * inset and an optional second child at that child's top-right corner. A play icon, appended on
 * the first measure pass, is centred over the first child.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.nordafen.demand.android.R;

public class VideoLinearLayout extends LinearLayout {
    private boolean isRefresh = true;

    public VideoLinearLayout(Context context) {
        super(context);
    }

    public VideoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 720px width spec at density 2 gives 720 - 40 = 680, and the height is
        // then 680 * 165 / 307 = 365 in integer division.
        int width = MeasureSpec.getSize(widthMeasureSpec)-SizeUtils.dp2px(20f);
        int height = (width*165/307);
        //通过第一个孩子设置宽高
        LinearLayout.LayoutParams layoutParams = (LayoutParams) getChildAt(0).getLayoutParams();
        layoutParams.height = height;
        getChildAt(0).setLayoutParams(layoutParams);
        setMeasuredDimension(width, height);
        // Children are measured with the original specs, not with the reduced width.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The flag makes sure the play icon is added only on the first measure, so later layout
        // passes don't add more icons.
        if (isRefresh){
            isRefresh = false;
            initData();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View pic = getChildAt(0);
        int picWidth = pic.getMeasuredWidth();
        int picHeight = pic.getMeasuredHeight();
        int left = SizeUtils.dp2px(11f);
        int top = 0;
        // The right and bottom edges are the measured width and height, so the child is drawn 11dp
        // narrower and 11dp shorter than it was measured.
        pic.layout(left, top, picWidth, picHeight-SizeUtils.dp2px(11f));

        View deleteView = getChildAt(1);
        // When the first child is the only original child, index 1 is the play icon itself. It is
        // placed here first and then placed again, centred, below.
        if (!ObjectUtils.isEmpty(deleteView)){
            int left1 = picWidth-deleteView.getMeasuredWidth();
            int top1 = 0;
            int width1 = left1+deleteView.getMeasuredWidth();
            int height1 = top1+deleteView.getMeasuredHeight();
            deleteView.layout(left1, top1, width1, height1);
        }

        //播放按钮居中于第一个孩子
        View playView = getChildAt(getChildCount() - 1);
        int playWidth = playView.getMeasuredWidth();
        int playHeight = playView.getMeasuredHeight();
        // With a 680x365 first child and a 100px icon, this gives left 290, top 132, right 390 and
        // bottom 232.
        int left2 = picWidth/2-playWidth/2;
        int top2 = picHeight/2-playHeight/2;
        int width2 = picWidth/2+playWidth/2;
        int height2 = picHeight/2+playHeight/2;
        playView.layout(left2, top2, width2, height2);

    }

    /**
     * Appends a 50dp square play icon after the existing children. onLayout depends on it being
     * the last child.
     */
    private void initData(){
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_video_big_play);
        LayoutParams layoutParams = new LayoutParams(
                SizeUtils.dp2px(50f),
                SizeUtils.dp2px(50f));

        addView(imageView, layoutParams);
    }
}
