/*
 * Shows picked or remote diary images as a list of rows, three thumbnails per row, and opens a
 * full-screen viewer when a thumbnail is tapped. Either load method flattens its input into
 * mImageUrlList and packs the same items, with their flat index, into UrlPath rows. getView builds
 * a ViewHolder per row, which loads up to three images. The static isMedia flag, set by the
 * load methods, tells every ViewHolder whether paths are local file URIs or relative paths to be
 * joined to the remote image host. A tap hands the whole flat list and the tapped index to
 * DiaryPictureLookActivity.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.HttpRequest;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DiaryImgAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One entry per row of up to three images; getCount returns its size, so three input paths
     * make one row and four make two.
     */
    private ArrayList<UrlPath> mUrlPathArrayList = new ArrayList<>();
    /**
     * Flat list of every image in input order; the index stored in each UrlPath slot is a position
     * in this list, which is what lets the viewer open on the tapped image.
     */
    private ArrayList<String> mImageUrlList;
    private ArrayList<String> mPathList;
    /**
     * Static, so it is shared by every adapter and ViewHolder; the latest load method called
     * decides it.
     */
    public static boolean isMedia;




    public DiaryImgAdapter(Context context, List<String> pathList, List<MediaBean> list) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // If both lists are non-empty, the network list is loaded second, so it replaces the media
        // rows and leaves isMedia false.
        if (!ObjectUtils.isEmpty(list)) {      //多媒体选取图片加载
            loadMediaPathList(list);
        }
        if (!ObjectUtils.isEmpty(pathList)) {  //网络图片加载
            loadPathList(pathList);
        }
    }

    /**
     * 请求网络图片的加载
     * @param pathList
     */
    public void loadPathList(List<String> pathList) {

        // Both lists are rebuilt from scratch on every call; a null or empty input leaves zero
        // rows and still refreshes the view.
        isMedia = false;
        mUrlPathArrayList = new ArrayList<>();
        mImageUrlList = new ArrayList<>();
        if (ObjectUtils.isEmpty(pathList)) {
            notifyDataSetChanged();
            return;
        }


        // Each pass fills one row and advances i by up to three in total, two inside the body and
        // one by the loop. With five paths, the first pass sets slots to indexes 0, 1 and 2; the
        // second sets 3 and 4 and leaves slot three with a null path and index -1, so that row
        // shows two images.
        for (int i = 0; i < pathList.size(); i++) {
            UrlPath u = new UrlPath();
            u.setIndex1(i);
            mImageUrlList.add(pathList.get(i));

            // i is advanced before path1 is set, hence the i - 1; slot two repeats this, while
            // slot three reads at i and leaves the loop's own increment to step past it.
            i++;
            u.setPath1(pathList.get(i - 1));
            if (i < pathList.size()) {
                u.setIndex2(i);
                mImageUrlList.add(pathList.get(i));

                i++;
                u.setPath2(pathList.get(i - 1));
            }
            // Only true when slot two was also filled, since i does not move when the previous
            // check fails.
            if (i < pathList.size()) {
                u.setIndex3(i);
                mImageUrlList.add(pathList.get(i));
                u.setPath3(pathList.get(i));
            }
            mUrlPathArrayList.add(u);
        }

        UrlPath u = mUrlPathArrayList.get(mUrlPathArrayList.size() - 1);
        if (u.getPath2() != null) {
            u.getPath3();
        }

        notifyDataSetChanged();
    }

    /**
     * 加载多媒体选取的图片
     * @param list
     */
    public void loadMediaPathList(List<MediaBean> list) {
        isMedia = true;
        mUrlPathArrayList = new ArrayList<>();
        mImageUrlList = new ArrayList<>();
        if (ObjectUtils.isEmpty(list)) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            UrlPath u = new UrlPath();
            u.setIndex1(i);
            mImageUrlList.add("file://" + list.get(i).getOriginalPath());
            i++;
            u.setPath1("file://" + list.get(i - 1).getOriginalPath());
            if (i < list.size()) {
                u.setIndex2(i);
                mImageUrlList.add("file://" + list.get(i).getOriginalPath());
                i++;
                u.setPath2("file://" + list.get(i - 1).getOriginalPath());
            }
            if (i < list.size()) {
                u.setIndex3(i);
                mImageUrlList.add("file://" + list.get(i).getOriginalPath());
                u.setPath3("file://" + list.get(i).getOriginalPath());
            }
            mUrlPathArrayList.add(u);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Counts rows, not images: seven images give three rows.
        return mUrlPathArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A fresh row view is inflated on every call; the recycled view passed in is not reused,
        // so each call reloads all three images.
        View v = mInflater.inflate(R.layout.view_diary_add_item, null);

        // The listener reads mImageUrlList when the click happens, so the viewer gets the current
        // flat list together with the slot's flat index.
        ViewHolder holder = new ViewHolder(v, mUrlPathArrayList.get(position), new OnIvListener() {
            @Override
            public void onIvClick(String path, int vLocationIndex) {
                Intent intent = new Intent(mContext, DiaryPictureLookActivity.class);
                // "arrUrl", "position" and "tag" are the extra keys DiaryPictureLookActivity
                // reads; the "diaryImg" tag makes it hide its delete button.
                intent.putStringArrayListExtra("arrUrl", mImageUrlList)
                        .putExtra("position", vLocationIndex)
                        .putExtra("tag","diaryImg");
                ActivityUtils.startActivity(intent);
            }
        });
        v.setTag(holder);

        return v;
    }

    //*******************************************************ViewHolder
    static class ViewHolder {
        @BindView(R.id.iv_print_matter_vip_home1)
        QMUIRadiusImageView mIvPrintMatterVipHome1;
        @BindView(R.id.iv_print_matter_vip_home2)
        QMUIRadiusImageView mIvPrintMatterVipHome2;
        @BindView(R.id.iv_print_matter_vip_home3)
        QMUIRadiusImageView mIvPrintMatterVipHome3;
        @BindView(R.id.iv_del_print_matter_vip_home1)
        ImageView mIvDelPrintMatterVipHome1;
        @BindView(R.id.iv_del_print_matter_vip_home2)
        ImageView mIvDelPrintMatterVipHome2;
        @BindView(R.id.iv_del_print_matter_vip_home3)
        ImageView mIvDelPrintMatterVipHome3;

        private UrlPath mUrlPath;

        OnIvListener mOnIvListener;

        /**
         * Binding must happen before loadImageView, because it fills the six view fields that
         * loadImageView writes to.
         */
        ViewHolder(View view, UrlPath u, OnIvListener l) {
            ButterKnife.bind(this, view);
            mOnIvListener = l;
            mUrlPath = u;

            loadImageView(mIvPrintMatterVipHome1, mIvDelPrintMatterVipHome1, mUrlPath.getPath1());
            loadImageView(mIvPrintMatterVipHome2, mIvDelPrintMatterVipHome2, mUrlPath.getPath2());
            loadImageView(mIvPrintMatterVipHome3, mIvDelPrintMatterVipHome3, mUrlPath.getPath3());
        }

        private void loadImageView(ImageView iv, ImageView delIv, String path) {
            // INVISIBLE rather than GONE keeps the empty cell's space, so a short last row stays
            // aligned with the full rows above it.
            if (path == null) {
                iv.setVisibility(View.INVISIBLE);
            } else {
                // The "add" value marks a plus placeholder and is hidden the same way as an empty
                // slot.
                if (path.equals("add")) {   //加号占位
                    iv.setVisibility(View.INVISIBLE);
                } else {
                    // Local file URIs are decoded at 86 dp square; relative paths are joined to
                    // the remote host with a resize width of 86 dp in pixels and the current
                    // HttpRequest.mToken.
                    if(isMedia) {
                        Picasso.get().load(path).resize(SizeUtils.dp2px(86), SizeUtils.dp2px(86))
                                .into(iv);
                    }else {
                        Picasso.get().load(System.getProperty("demand.media", "https://oss.example")+path +"?x-oss-process=image%2Fresize%2Cw_" +
                                SizeUtils.dp2px(86)+"&x_auth_token="+HttpRequest.mToken)
                                .into(iv);
                    }
                }
            }
        }

        @OnClick({
                R.id.iv_print_matter_vip_home1,
                R.id.iv_print_matter_vip_home2,
                R.id.iv_print_matter_vip_home3,
                R.id.iv_del_print_matter_vip_home1,
                R.id.iv_del_print_matter_vip_home2,
                R.id.iv_del_print_matter_vip_home3})
        public void onViewClicked(View view) {
            // Thumbnail taps report the slot's path and flat index; an empty slot is INVISIBLE and
            // receives no taps, so its index of -1 does not reach the listener.
            switch (view.getId()) {

                case R.id.iv_print_matter_vip_home1:
                    mOnIvListener.onIvClick(mUrlPath.getPath1(), mUrlPath.getIndex1());
                    break;
                case R.id.iv_print_matter_vip_home2:
                    mOnIvListener.onIvClick(mUrlPath.getPath2(), mUrlPath.getIndex2());
                    break;
                case R.id.iv_print_matter_vip_home3:
                    mOnIvListener.onIvClick(mUrlPath.getPath3(), mUrlPath.getIndex3());
                    break;
                case R.id.iv_del_print_matter_vip_home1:
                    break;
                case R.id.iv_del_print_matter_vip_home2:
                    break;
                case R.id.iv_del_print_matter_vip_home3:
                    break;
            }
        }
    }

    //**********************************************************接口
    public interface OnIvListener {
        /**
         * index is a position in the adapter's flat image list, which is also the page the viewer
         * opens on.
         */
        void onIvClick(String path, int index);
    }


    //***********************************************************实体类
    public class UrlPath {
        /**
         * Each slot pairs a display path with its index in the flat image list; unset slots keep a
         * null path and index -1.
         */
        private String path1, path2, path3;
        private int index1 = -1, index2 = -1, index3 = -1;

        public UrlPath() {
        }

        /**
         * Sets only the paths; the three indexes stay at -1.
         */
        public UrlPath(String path1, String path2, String path3) {
            this.path1 = path1;
            this.path2 = path2;
            this.path3 = path3;
        }

        public int getIndex1() {
            return index1;
        }

        public void setIndex1(int index1) {
            this.index1 = index1;
        }

        public int getIndex2() {
            return index2;
        }

        public void setIndex2(int index2) {
            this.index2 = index2;
        }

        public int getIndex3() {
            return index3;
        }

        public void setIndex3(int index3) {
            this.index3 = index3;
        }

        public void setPath1(String path1) {
            this.path1 = path1;
        }

        public void setPath2(String path2) {
            this.path2 = path2;
        }

        public void setPath3(String path3) {
            this.path3 = path3;
        }

        public String getPath1() {
            return path1;
        }

        public String getPath2() {
            return path2;
        }

        public String getPath3() {
            return path3;
        }
    }
}
