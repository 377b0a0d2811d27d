/*
 * Full-screen swipeable viewer for a list of image paths passed in the starting Intent; it opens
 * on a given position and shows "current/total" in the header. Each page loads its image with
 * Picasso, building a remote resized URL for relative paths and using local file URIs as given.
 * The delete button, hidden for the "diaryImg" tag, posts the current position and tag on
 * EventBus, removes the path from the local list and rebuilds the pager. mPosition, kept in step
 * by the page listener, ties these steps together.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.home.HackyViewPager;
import com.nordafen.demand.android.ui.home.VipHomeMsgEt;
import com.nordafen.demand.android.util.CircularLoading;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiaryPictureLookActivity extends BaseActivity {
    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.tv_text_head)
    TextView mTvTextHead;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.hp_view_pager)
    HackyViewPager mHpViewPager;
    @BindView(R.id.v_line_head)
    View mVLineHead;
    @BindView(R.id.ll_bg_head)
    LinearLayout mLlBgHead;

    /**
     * Index of the page on screen; read by the delete handler, and by the pager adapter to decide
     * which page shows the loading dialog.
     */
    private int mPosition;
    private ArrayList<String> mUrlList;
    private String mUploadTag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_picture_look);
        ButterKnife.bind(this);

        // The header background is made fully transparent and its divider hidden so the header
        // lies over the image.
        mLlBgHead.setBackgroundColor(Color.parseColor("#00000000"));
        mVLineHead.setVisibility(View.INVISIBLE);
        //状态栏隐藏
        BarUtils.setStatusBarVisibility(this,false);
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0,this);
        setImageViewHead(mIvRightButtonHead, R.drawable.ic_delete, 7, 0, 7, 0,this);


        // Extras written by DiaryImgAdapter: position defaults to 0, arrUrl is the flat image list
        // and tag names the caller.
        mPosition = getIntent().getIntExtra("position",0);
        mUrlList = getIntent().getStringArrayListExtra("arrUrl");
        mUploadTag = getIntent().getStringExtra("tag");

        // For "diaryImg" the delete button stays INVISIBLE, so it keeps its space but receives no
        // taps.
        if(mUploadTag.equals("diaryImg")) {
            mIvRightButtonHead.setVisibility(View.INVISIBLE);
        }

        initViewPager(mPosition);
    }


    /**
     * Called at start and after every delete; it sets a new adapter each time, so all pages are
     * rebuilt from the current mUrlList.
     */
    private void initViewPager(int vLocationIndex) {
        // With an empty list the header shows "0/0" instead of "1/0".
        if(mUrlList.size() == 0) {
            mTvTextHead.setText("0"+"/"
                    +0);
        }else {
            mTvTextHead.setText((vLocationIndex + 1)+"/"
                    +mUrlList.size());
        }


        mHpViewPager.setVisibility(View.VISIBLE);
        mHpViewPager.setAdapter(new SamplePagerAdapter(mUrlList));
        // Keeps up to three pages on each side alive, so neighbouring images load before they are
        // swiped to.
        mHpViewPager.setOffscreenPageLimit(3);
        mHpViewPager.setCurrentItem(vLocationIndex);

        mHpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvTextHead.setText((position + 1)+"/"
                        + mUrlList.size());

                // The page swiped to becomes the one a delete acts on.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.iv_left_button_head,
            R.id.iv_right_button_head
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.iv_right_button_head:
                if (mUrlList.size() == 0) {
                    //没有可删除的图片
                    ToastUtils.showShort("没有可删除的图片");
                    return;
                }

                // Posted before the removal, so subscribers receive the index the image has before
                // this delete; deleting the third image posts 2.
                EventBus.getDefault().post(new VipHomeMsgEt(mPosition, mUploadTag));

                mUrlList.remove(mPosition);
                // After removing, the view steps back one page: deleting index 2 of five shows
                // index 1, while deleting index 0 stays at 0 and shows what was the second image.
                if(mPosition > 0) {
                    mPosition = mPosition - 1;

                    // If stepping back lands on 0, the activity finishes; finish() does not
                    // return, so the pager is still rebuilt below before the screen closes.
                    // Deleting index 1 therefore closes the viewer.
                    if(mPosition == 0) {   //避免回删的图片为第一张  所以 当前位置变为0时 直接返回
                        finish();
                    }
                }
                initViewPager(mPosition);
                break;
        }
    }

    //************************************自定义viewPage
    class SamplePagerAdapter extends PagerAdapter {
        /**
         * The same list object as mUrlList, so a removal in the activity changes the count this
         * adapter reports.
         */
        private List<String> mList;
        private HashMap<String, Target> mTargetMap = new HashMap<>();

        public SamplePagerAdapter(List<String> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // The dialog is shown only for the page on screen, but every page's callback closes
            // the shared "photoView" key, so whichever load finishes first closes it.
            if(mPosition == position) {
                CircularLoading.showLoadDialog(DiaryPictureLookActivity.this,true,"photoView");
            }
            PhotoView photoView = new PhotoView(container.getContext());

            String urlString;
            if(mList.get(position).indexOf("file://") == -1) {
                urlString = System.getProperty("demand.media", "https://oss.example") + mList.get(position) +"?x-oss-process=image%2Fresize%2Cw_" +
                        SizeUtils.dp2px(360)+"&x_auth_token="+HttpRequest.mToken;
            }else{
                urlString = mList.get(position);
            }

            LogUtils.i("dizhidizhi   "+mList.get(position));

            // Picasso neither reads nor writes its memory cache here, so each instantiation loads
            // the image again.
            Picasso.get().load(urlString)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(photoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            CircularLoading.closeLoading("photoView");
                        }

                        @Override
                        public void onError(Exception e) {
                            CircularLoading.closeLoading("photoView");
                            ToastUtils.showShort("加载失败！");
                        }
                    });
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the PhotoView returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
