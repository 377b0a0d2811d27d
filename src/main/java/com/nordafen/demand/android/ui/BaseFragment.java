/*
 * Base fragment holding a ButterKnife unbinder and the same header-icon helper as BaseActivity,
 * which sets a drawable and dp padding.
 */
package com.nordafen.demand.android.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class BaseFragment extends Fragment {

    /**
     * This class neither sets nor releases it; each binding subclass manages it.
     */
    protected Unbinder unbinder;

    protected void setImageViewHead(ImageView imageView, int img_id, int top, int right, int bottom, int left, Context context){
        imageView.setImageDrawable(getResources().getDrawable(img_id));
        imageView.setPadding(QMUIDisplayHelper.dp2px(context, left), QMUIDisplayHelper.dp2px(context, top),
                QMUIDisplayHelper.dp2px(context, right), QMUIDisplayHelper.dp2px(context, bottom));
    }
}
