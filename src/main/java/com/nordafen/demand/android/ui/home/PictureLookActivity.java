/*
 * Full-screen image viewer that pages through a list of image paths passed in the starting Intent.
 * onCreate reads position, list and tag, then initViewPager builds a fresh SamplePagerAdapter over
 * that same list and keeps the header counter and mPosition in step with swipes. Tapping delete
 * posts a VipHomeMsgEt with the current index and tag on EventBus, removes the entry locally and
 * rebuilds the pager. Each page loads its image with Picasso, bypassing the memory cache, and
 * closes the "photoView" loading indicator when the load succeeds or fails.
 */
package com.nordafen.demand.android.ui.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.util.CircularLoading;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PictureLookActivity extends BaseActivity {
    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.tv_text_head)
    TextView mTvTextHead;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.ll_bg_head)
    LinearLayout mLlBgHead;
    @BindView(R.id.hp_view_pager)
    HackyViewPager mHpViewPager;

    /**
     * Index of the page on screen. It is updated by onPageSelected and by deletions, and it is
     * read by the delete handler and by page loads.
     */
    private int mPosition;
    /**
     * The list received from the Intent. The adapter holds this same list, so removing from it
     * changes what the adapter sees.
     */
    private ArrayList<String> mUrlList;
    private String mUploadTag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_look);
        ButterKnife.bind(this);

        // Back icon on the left and delete icon on the right, each padded horizontally by the
        // given amounts.
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, this);
        setImageViewHead(mIvRightButtonHead, R.drawable.ic_delete, 7, 0, 7, 0, this);

        // The Intent must carry "arrUrl" and "tag": both are used below without null checks.
        mPosition = getIntent().getIntExtra("position", 0);
        mUrlList = getIntent().getStringArrayListExtra("arrUrl");
        mUploadTag = getIntent().getStringExtra("tag");

        // For the "diaryImg" tag the delete button is hidden but keeps its space, so the title
        // stays in place.
        if (mUploadTag.equals("diaryImg")) {
            mIvRightButtonHead.setVisibility(View.INVISIBLE);
        }

        initViewPager(mPosition);
    }

    /**
     * Runs at start and after every deletion. It always builds a new adapter from the current
     * list.
     */
    private void initViewPager(int position) {
        // An empty list shows "0/0" rather than "1/0".
        if (mUrlList.size() == 0) {
            mTvTextHead.setText("0/0");
        } else {
            mTvTextHead.setText((position + 1) + "/" + mUrlList.size());
        }
        mHpViewPager.setVisibility(View.VISIBLE);
        mHpViewPager.setAdapter(new SamplePagerAdapter(mUrlList));
        // Keeps one page on each side of the current one built, so a neighbour's image starts
        // loading before it is swiped in.
        mHpViewPager.setOffscreenPageLimit(1);
        mHpViewPager.setCurrentItem(position);
        // set, not add, so repeated calls after deletions replace the listener instead of stacking
        // copies.
        mHpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition on the visible page, so delete removes the image the user is
                // looking at.
                mTvTextHead.setText((position + 1) + "/" + mUrlList.size());
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_left_button_head, R.id.iv_right_button_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.iv_right_button_head:
                // Nothing is posted or removed when the list is empty.
                if (mUrlList.size() == 0) {
                    ToastUtils.showShort("没有可删除的图片");
                    return;
                }
                // Posted before the removal, so listeners receive the index the image had in the
                // unmodified list.
                EventBus.getDefault().post(new VipHomeMsgEt(mPosition, mUploadTag));
                mUrlList.remove(mPosition);
                // Example with 3 images: deleting index 2 leaves mPosition 1 and shows "2/2".
                // Deleting index 1 drops mPosition to 0 and shows the first image. Deleting index 0
                // leaves it at 0 and shows the new first image. Deleting the last image left calls
                // finish().
                if (mPosition > 0) {
                    --mPosition;
                }
                if (mUrlList.size() == 0) {
                    finish();
                }
                // Runs even after finish(), so the pager is rebuilt while the activity closes. If
                // the list is now empty, the header reads "0/0".
                initViewPager(mPosition);
                break;
        }
    }

    /**
     * Each page is a new PhotoView, created when requested and removed from the container when
     * destroyed. No views are reused.
     */
    class SamplePagerAdapter extends PagerAdapter {

        private List<String> mList;

        public SamplePagerAdapter(List<String> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        private HashMap<String, Target> mTargetMap = new HashMap<>();

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            final PhotoView photoView = new PhotoView(container.getContext());
            String url = "";
            if (mList.get(position).indexOf("file://") != -1) {
                url = mList.get(position);
            } else {
                url = System.getProperty("demand.media", "https://media.example") + mList.get(position)
                        + "?x-oss-process=image%2Fresize%2Cw_" + SizeUtils.dp2px(360) + "&x_auth_token=" + HttpRequest.mToken;
            }

            Target mTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    photoView.setImageBitmap(bitmap);
                    if (mPosition == position) {
                        CircularLoading.closeLoading("photoView");
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    CircularLoading.closeLoading("photoView");
                    ToastUtils.showShort("加载失败！");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

            // NO_CACHE and NO_STORE make Picasso skip reading from and writing to its memory
            // cache, so every page loads the image again.
            Picasso.get().load(url)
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

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when ViewPager drops it, for example once it is more than one
            // page away.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself, so identity comparison matches a page
            // to its key.
            return view == object;
        }

    }

}
