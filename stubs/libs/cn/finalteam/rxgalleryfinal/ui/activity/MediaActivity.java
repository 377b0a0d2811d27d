/*
 * Stand-in for RxGalleryFinal's MediaActivity (cn.finalteam.rxgalleryfinal is not served): lists
 * the device's images or videos from MediaStore in a grid, newest first; a tap checks or unchecks
 * one (radio: only one; multiple: up to maxSize, the RxGalleryListener's listener is told when a
 * check would pass it); a long tap previews a picture unless hidePreview; tv_over_action posts the
 * checked media on RxBus and closes.
 */
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.nordafen.demand.android.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaActivity extends BaseActivity {

    private final List<MediaBean> mCheckedList = new ArrayList<>();
    private final List<MediaBean> mMediaList = new ArrayList<>();
    private Toolbar mToolbar;
    private TextView mTvToolbarTitle;
    private ViewGroup mContainer;

    @Override
    public int getContentView() {
        return R.layout.gallery_activity_media_dy;
    }

    public List<MediaBean> getCheckedList() {
        return mCheckedList;
    }

    @Override
    public void findViews() {
        mToolbar = findViewById(R.id.toolbar);
        mTvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        mContainer = findViewById(R.id.fragment_container);
        findViewById(R.id.tv_over_action).setOnClickListener(v -> over());
    }

    @Override
    protected void setTheme() {
        setSupportActionBar(mToolbar);
        mTvToolbarTitle.setText(mConfiguration.isImage() ? "图片" : "视频");
    }

    @Override
    protected void onCreateOk(Bundle savedInstanceState) {
        mCheckedList.clear();
        mCheckedList.addAll(mConfiguration.getSelectedList());
        mMediaList.clear();
        // Every image or video of the chosen kind goes into one flat grid. RxGalleryFinal's own
        // screen also lets the user choose a folder and, unless hideCamera is set, take a new
        // picture from a camera cell.
        Uri uri = mConfiguration.isImage() ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC, " + MediaStore.MediaColumns._ID + " DESC")) {
            while (c != null && c.moveToNext()) {
                MediaBean bean = new MediaBean();
                bean.setOriginalPath(c.getString(0));
                bean.setMimeType(c.getString(1));
                mMediaList.add(bean);
            }
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new GridAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            check(mMediaList.get(position));
            ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        });
        grid.setOnItemLongClickListener((parent, view, position, id) -> preview(mMediaList.get(position)));
        mContainer.removeAllViews();
        mContainer.addView(grid);
    }

    private int indexOfChecked(MediaBean bean) {
        for (int i = 0; i < mCheckedList.size(); i++) {
            if (mCheckedList.get(i).getOriginalPath().equals(bean.getOriginalPath())) {
                return i;
            }
        }
        return -1;
    }

    private void check(MediaBean bean) {
        IMultiImageCheckedListener listener = RxGalleryListener.getInstance().getMultiImageCheckedListener();
        int at = indexOfChecked(bean);
        if (at >= 0) {
            mCheckedList.remove(at);
        } else if (mConfiguration.isRadio()) {
            mCheckedList.clear();
            mCheckedList.add(bean);
        } else if (mCheckedList.size() >= mConfiguration.getMaxSize()) {
            if (listener != null) {
                listener.selectedImgMax(bean, false, mConfiguration.getMaxSize());
            }
            return;
        } else {
            mCheckedList.add(bean);
        }
        if (listener != null && !mConfiguration.isRadio()) {
            listener.selectedImg(bean, at < 0);
        }
    }

    private boolean preview(MediaBean bean) {
        if (mConfiguration.isHidePreview() || !mConfiguration.isImage()) {
            return false;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(this);
        Picasso.get().load(new File(bean.getOriginalPath())).fit().centerInside().into(image);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
        return true;
    }

    private void over() {
        if (mCheckedList.isEmpty()) {
            return;
        }
        if (mConfiguration.isRadio()) {
            // Nothing is cropped here, so only the original path and mime type are set.
            // RxGalleryFinal can send a radio pick through its crop screen first and then also
            // fills in the crop path.
            ImageCropBean picked = new ImageCropBean();
            picked.setOriginalPath(mCheckedList.get(0).getOriginalPath());
            picked.setMimeType(mCheckedList.get(0).getMimeType());
            RxBus.getDefault().post(new ImageRadioResultEvent(picked));
        } else {
            RxBus.getDefault().post(new ImageMultipleResultEvent(new ArrayList<>(mCheckedList)));
        }
        finish();
    }

    /** A gallery's result subscriptions end with it, so a later gallery's result reaches only its own. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            RxBus.getDefault().clear();
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMediaList.size();
        }

        @Override
        public Object getItem(int position) {
            return mMediaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            int side = parent.getWidth() / 3;
            if (cell == null) {
                cell = new FrameLayout(MediaActivity.this);
                cell.addView(new ImageView(MediaActivity.this));
                TextView mark = new TextView(MediaActivity.this);
                mark.setGravity(Gravity.TOP | Gravity.END);
                mark.setTextColor(Color.WHITE);
                cell.addView(mark);
            }
            cell.setLayoutParams(new AbsListView.LayoutParams(side, side));
            MediaBean bean = mMediaList.get(position);
            ImageView thumb = (ImageView) cell.getChildAt(0);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            TextView mark = (TextView) cell.getChildAt(1);
            int at = indexOfChecked(bean);
            mark.setText((at >= 0 ? " ✔" + (at + 1) + " " : "") + (mConfiguration.isImage() ? "" : new File(bean.getOriginalPath()).getName()));
            mark.setBackgroundColor(at >= 0 ? 0x99FD6E46 : 0);
            if (mConfiguration.isImage() && side > 0) {
                Picasso.get().load(new File(bean.getOriginalPath())).resize(side, side).centerCrop().into(thumb);
            } else {
                thumb.setBackgroundColor(Color.DKGRAY);
            }
            return cell;
        }
    }
}
