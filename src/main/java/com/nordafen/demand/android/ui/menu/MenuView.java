/*
 * Inflates the menu layout into itself and routes its three taps: the shade goes to menuToggle,
 * and the head picture and the share text go to whichever OnClickUserHeadListener was set.
 * Visibility is the only open or closed state. The user name is read again from the stored
 * "nameUser" on every opening, so a name stored after the view was built still shows.
 */
package com.nordafen.demand.android.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.util.SPUManager;

/**
 * The side menu over the home screen: the user's head picture and name, and sharing the app.
 * It starts hidden; menuToggle shows or hides it, and a tap beside the panel hides it.
 */
public class MenuView extends FrameLayout {

    private ImageView mIvUserHeadMenu;
    private TextView mTvUserNameMenu;
    private OnClickUserHeadListener mListener;

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_menu, this);
        mIvUserHeadMenu = findViewById(R.id.iv_user_head_menu);
        mTvUserNameMenu = findViewById(R.id.tv_user_name_menu);
        // menuToggle and isMenuShow rely on visibility alone, so no separate flag tracks whether
        // the menu is open.
        setVisibility(GONE);
        // The shade is part of this view, so it can only be tapped while the menu shows, and the
        // toggle therefore always closes it.
        findViewById(R.id.v_shade_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuToggle();
            }
        });
        mIvUserHeadMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener that setUserHeadListener last set; the view sets none itself.
                mListener.clickUserHead();
            }
        });
        findViewById(R.id.tv_share_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.clickShare();
            }
        });
    }

    public void menuToggle() {
        if (isMenuShow()) {
            setVisibility(GONE);
        } else {
            // Re-read on each opening; with no stored name the label is empty.
            mTvUserNameMenu.setText(SPUManager.getString("nameUser", ""));
            setVisibility(VISIBLE);
        }
    }

    public boolean isMenuShow() {
        // INVISIBLE counts as hidden as well as GONE.
        return getVisibility() == VISIBLE;
    }

    /**
     * The view itself never sets this picture.
     */
    public ImageView getIvUserHeadMenu() {
        return mIvUserHeadMenu;
    }

    public void setUserHeadListener(OnClickUserHeadListener listener) {
        mListener = listener;
    }

    public interface OnClickUserHeadListener {

        void clickUserHead();

        void clickShare();
    }
}
