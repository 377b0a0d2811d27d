/*
 * Stand-in for XUI's guide (com.xuexiang.xui is not served): told when a page is dismissed, or
 * skipped because its queue was cancelled first. The argument is the page's layout name.
 */
package com.xuexiang.xui.widget.guidview;

public interface DismissListener {

    void onDismiss(String id);

    void onSkipped(String id);
}
