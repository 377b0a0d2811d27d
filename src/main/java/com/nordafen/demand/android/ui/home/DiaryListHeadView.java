/*
 * A horizontal LinearLayout that inflates R.layout.view_diary_list_head once, in either
 * constructor, and adds it as its only child.
 */
package com.nordafen.demand.android.ui.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordafen.demand.android.R;

public class DiaryListHeadView extends LinearLayout {

    public DiaryListHeadView(Context context) {
        super(context);

        setLayout();
    }

    public DiaryListHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setLayout();
    }

    private void setLayout() {
        // The parent passed is null, so the layout_* attributes on the layout's root are not
        // applied; addView then gives the child this LinearLayout's default layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_diary_list_head,null);
        addView(view);
    }
}
