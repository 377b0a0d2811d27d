/*
 * A dialog that shows the diary tips layout, binds its views with ButterKnife, and keeps the
 * caller's diary text and a callback that receives a string value. The views are bound in onCreate
 * and released in onStop, so the binding lasts only between those two calls.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.ui.BaseDialog;

public class DiaryTipsDialog extends BaseDialog {

    Unbinder unbinder;
    private Context mContext;
    private ClickListenerInterface mListenerInterface;
    private String mContentDiary;

    public DiaryTipsDialog(@NonNull Context context, String contentDiary, ClickListenerInterface listenerInterface) {
        super(context);
        this.mContext = context;
        this.mListenerInterface = listenerInterface;

        // StringUtils.isEmpty counts null and zero-length text alike, so mContentDiary is never
        // null after this; a null argument becomes "".
        if(StringUtils.isEmpty(contentDiary)){
            mContentDiary = "";
        }else{
            mContentDiary = contentDiary;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips_diary, null);

        // The binding targets the inflated view, so it must happen before setContentView hands
        // that view to the dialog.
        unbinder = ButterKnife.bind(this, view);

        setContentView(view);

        this.initWindow();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The unbinder is assigned only in onCreate, so this step relies on onCreate having run
        // first.
        unbinder.unbind();
    }

    public interface ClickListenerInterface {

        void doSure(String value);

    }
}
