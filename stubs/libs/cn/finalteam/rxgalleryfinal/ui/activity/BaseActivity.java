/*
 * Stand-in for RxGalleryFinal's BaseActivity (cn.finalteam.rxgalleryfinal is not served): takes
 * the Configuration from the Intent, shows getContentView() and runs findViews, setTheme and
 * onCreateOk.
 */
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.finalteam.rxgalleryfinal.Configuration;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String EXTRA_CONFIGURATION = "cn.finalteam.rxgalleryfinal.extra.CONFIGURATION";

    public Configuration mConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfiguration = getIntent().getParcelableExtra(EXTRA_CONFIGURATION);
        setContentView(getContentView());
        findViews();
        setTheme();
        onCreateOk(savedInstanceState);
    }

    public abstract int getContentView();

    public abstract void findViews();

    protected abstract void setTheme();

    protected abstract void onCreateOk(Bundle savedInstanceState);
}
