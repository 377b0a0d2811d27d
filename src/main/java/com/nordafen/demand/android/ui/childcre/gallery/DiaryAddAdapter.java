/*
 * Feeds a list of picked local images, three per row. loadPathList groups the MediaBean list into
 * UrlPath rows and also builds a flat list of file URLs in pick order. getView inflates a row and
 * hands its UrlPath to a ViewHolder, which loads each slot with Picasso. Tapping an image sends
 * that image's flat index back through OnIvListener, and the adapter opens PictureLookActivity
 * with the whole flat list and that index. loadPathList replaces both lists, so calling it again
 * swaps the shown images.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.app.Activity;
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
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.ui.home.PictureLookActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DiaryAddAdapter extends BaseAdapter {
    /**
     * One entry per row; getCount returns its size.
     */
    private ArrayList<UrlPath> mUrlPathArrayList;
    private ArrayList<String> mPathList;
    /**
     * Every image URL in pick order; each UrlPath index is a position in this list, and the whole
     * list goes to the picture viewer.
     */
    private ArrayList<String> mImageUrlList;/*路径集合*/
    private LayoutInflater mInflater;
    private Activity mContext;
    private final static CacheDiskUtils CACHE_VIDEO_IMG=CacheDiskUtils.getInstance("cache_video_img");

    public DiaryAddAdapter(Activity context, List<MediaBean> pathList) {
        this.mContext=context;
        mInflater = LayoutInflater.from(mContext);
        loadPathList(pathList);
    }

    /**
     * Rebuilds both lists from scratch. Null or empty input leaves zero rows and still notifies
     * the view, so images shown earlier disappear.
     */
    public void loadPathList(List<MediaBean> pathList) {
        mUrlPathArrayList= new ArrayList<>();
        mImageUrlList=new ArrayList<>();
        if (ObjectUtils.isEmpty(pathList)) {
            notifyDataSetChanged();
            return;
        }
        // 每行最多放三张图片
        int j = 0;
        // Each pass fills one row of up to three slots, moving j past every slot it fills. With
        // four images, the first row gets indexes 0, 1 and 2, and j ends at 3. A second row then
        // gets index 3 in slot one, while slots two and three keep a null path and index -1, which
        // the holder hides.
        do {
            UrlPath urlPath = new UrlPath();
            urlPath.setIndex1(j);
            // Each path gets the file scheme so Picasso reads it from local storage, and the same
            // string goes to both the row and the flat list, keeping the two in step.
            mImageUrlList.add("file://" + pathList.get(j).getOriginalPath());
            j++;
            urlPath.setPath1("file://" + pathList.get(j -1).getOriginalPath());
            if (j < pathList.size()) {
                urlPath.setIndex2(j);
                mImageUrlList.add("file://" + pathList.get(j).getOriginalPath());
                j++;
                urlPath.setPath2("file://" + pathList.get(j -1).getOriginalPath());
            }
            if (j < pathList.size()) {
                urlPath.setIndex3(j);
                mImageUrlList.add("file://" + pathList.get(j).getOriginalPath());
                urlPath.setPath3("file://" + pathList.get(j).getOriginalPath());
            }
            // Steps past the third slot; when that slot was not filled, j goes past the size,
            // which still ends the loop.
            j++;
            mUrlPathArrayList.add(urlPath);
        } while (j < pathList.size());

        UrlPath lastUrlPath = mUrlPathArrayList.get(mUrlPathArrayList.size() - 1);
        if (lastUrlPath.getPath2() != null) {
            lastUrlPath.getPath3();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates and binds a new row, whatever convertView holds.
        View view = mInflater.inflate(R.layout.view_diary_add_item, null);
        ViewHolder holder = new ViewHolder(view, mContext,mUrlPathArrayList.get(position), new OnIvListener() {
            @Override
            public void onIvClick(String url, int position) {
                Intent intent = new Intent(mContext, PictureLookActivity.class);
                intent.putStringArrayListExtra("arrUrl", mImageUrlList).putExtra("position", position).putExtra("tag","");
                ActivityUtils.startActivity(intent);
            }
        });
        view.setTag(holder);
        return view;
    }

    /**
     * Callback from a row's holder to the adapter, carrying the tapped image's URL and its index
     * in the flat URL list.
     */
    public interface OnIvListener {
        void onIvClick(String url, int position);
    }

    /**
     * Binds one row: ButterKnife fills the six view fields and routes their clicks to
     * onViewClicked, then each of the three slots is loaded from the row's UrlPath.
     */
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
        OnIvListener mOnIvListener;/*回调*/
        private UrlPath mUrlPath;


        ViewHolder(View view, final Activity context, UrlPath urlPath, OnIvListener onIvListener) {
            ButterKnife.bind(this, view);
              mOnIvListener=onIvListener;
              mUrlPath=urlPath;
              loadImageView(mIvPrintMatterVipHome1,mIvDelPrintMatterVipHome1,mUrlPath.path1);
              loadImageView(mIvPrintMatterVipHome2,mIvDelPrintMatterVipHome2,mUrlPath.path2);
              loadImageView(mIvPrintMatterVipHome3,mIvDelPrintMatterVipHome3,mUrlPath.path3);
        }

        /**
         * A null path, as in a slot past the end of the list, or the literal add hides the image
         * view. Any other path is loaded by Picasso scaled to 74 by 74 dp. delIv is not changed
         * here, so it keeps the visibility set by the layout.
         */
        private void loadImageView(ImageView iv, ImageView delIv,String path){
            if (path == null) {
                iv.setVisibility(View.INVISIBLE);
            }else {
                if (!path.equals("add")) {

                    Picasso.get().load(path).resize(SizeUtils.dp2px(74),SizeUtils.dp2px(74)).into(iv);
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        }

        @OnClick({R.id.iv_print_matter_vip_home1, R.id.iv_print_matter_vip_home2, R.id.iv_print_matter_vip_home3,
                 R.id.iv_del_print_matter_vip_home1, R.id.iv_del_print_matter_vip_home2,
                  R.id.iv_del_print_matter_vip_home3})
        public void onViewClicked(View v) {
            // An image tap reports that slot's path and its flat index to the adapter's listener.
            switch (v.getId()) {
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

     /**
      * One row's data: up to three file URLs with their positions in the flat URL list. Unused
      * slots keep index -1 and a null path.
      */
     public class UrlPath {
        private String path1, path2, path3;
        private int index1 = -1, index2 = -1, index3 = -1;

        public UrlPath() {
        }

        /**
         * Sets paths only; all three indexes stay -1.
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
