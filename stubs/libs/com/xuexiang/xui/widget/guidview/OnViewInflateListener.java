/*
 * Stand-in for XUI's guide (com.xuexiang.xui is not served): told the page's custom view once it
 * is inflated.
 */
package com.xuexiang.xui.widget.guidview;

import android.view.View;

public interface OnViewInflateListener {

    void onViewInflated(View view);
}
