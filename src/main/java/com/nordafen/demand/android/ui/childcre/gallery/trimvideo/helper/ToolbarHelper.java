/*
 * Wraps a Toolbar and its ActionBar so a screen can set the text of two TextViews inside the
 * toolbar, attach a click handler to the menu one, and turn off the up arrow.
 */
package com.nordafen.demand.android.ui.childcre.gallery.trimvideo.helper;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.nordafen.demand.android.R;

public class ToolbarHelper {

    private ActionBar mActionBar;
    private Toolbar mToolbar;

    public ToolbarHelper(Toolbar toolbar, ActionBar actionBar) {
        this.mToolbar = toolbar;
        this.mActionBar = actionBar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setTitle(String title) {
        // The view is looked up on every call; findViewById returns null when the toolbar layout
        // has no R.id.toolbar_title, and setText then throws a NullPointerException.
        TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
    }

    public void setMenuTitle(String title,View.OnClickListener listener)
    {
        TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
        textView.setText(title);
        textView.setOnClickListener(listener);
    }

    public void hideBackArrow() {
        mActionBar.setDisplayHomeAsUpEnabled(false);
    }
}
