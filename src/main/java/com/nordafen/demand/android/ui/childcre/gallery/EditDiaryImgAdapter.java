/*
 * Feeds a list view with diary images laid out three per row, with server images first and local
 * files after them in one combined order. loadPathList and loadMediaPathList rebuild mImageUrlList
 * (the flat URL list) and mUrlPathArrayList (the rows), and every selection map is keyed by an
 * image's position in that flat list. Each getView builds a fresh ViewHolder that loads the
 * pictures and, depending on EditDiaryActivity.isEdit, either toggles a deletion mark through
 * singleImg or opens DiaryPictureLookActivity. After mark changes, onAll tells OnAllListener
 * whether every image is marked, and oneClickDel removes marked images and rebuilds the rows.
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.ui.BaseActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditDiaryImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> cloudImgList;//网络图片
    private List<MediaBean> localImgList;//本地图片
    private ArrayList<UrlPath> mUrlPathArrayList = new ArrayList<>();
    private ArrayList<String> mImageUrlList = new ArrayList<>();

    /**
     * A position below cloudImgList.size() goes into the server map, any other into the local map;
     * allDelImgMap holds every marked position with its URL string.
     */
    private HashMap<Integer, String> cloudDelImgMap = new HashMap<>();//云端要删除的内容
    private HashMap<Integer, MediaBean> localDelImgMap = new HashMap<>();//本地端要删除的内容
    private HashMap<Integer, String> allDelImgMap = new HashMap<>(); //总的要删除的内容

    private LayoutInflater mInflater;
    private OnAllListener mAllListener;


    public EditDiaryImgAdapter(Context c, List<String> cloudImgList, List<MediaBean> localImgList,
                               OnAllListener onAllListener) {
        this.mContext = c;
        mInflater = LayoutInflater.from(mContext);
        this.cloudImgList = cloudImgList;
        this.localImgList = localImgList;
        mAllListener = onAllListener;
        // An empty or null local list is replaced with a new list so singleImg and allElection can
        // call size and get on it. Local images given here are not listed until loadMediaPathList
        // runs.
        if (ObjectUtils.isEmpty(this.localImgList))
            this.localImgList = new ArrayList<>();
        if (!ObjectUtils.isEmpty(cloudImgList))
            loadPathList(cloudImgList);
    }


    /**
     * 刷新网络图片
     */
    public void loadPathList(List<String> cloudDatas) {
        // Both lists are replaced rather than cleared, so local entries appended earlier are
        // dropped and the rows show server images only.
        mUrlPathArrayList = new ArrayList<>();
        mImageUrlList = new ArrayList<>();
        if (ObjectUtils.isEmpty(cloudDatas)) {
            notifyDataSetChanged();
            return;
        }
        //每行最多三张图片
        for (int i = 0; i < cloudDatas.size(); i++) {
            UrlPath urlPath = new UrlPath();
            urlPath.setIndex1(i);
            mImageUrlList.add(cloudDatas.get(i));
            urlPath.setPath1(cloudDatas.get(i));
            i++;
            if (i < cloudDatas.size()) {
                urlPath.setIndex2(i);
                mImageUrlList.add(cloudDatas.get(i));
                urlPath.setPath2(cloudDatas.get(i));
                i++;
            }
            if (i < cloudDatas.size()) {
                urlPath.setIndex3(i);
                mImageUrlList.add(cloudDatas.get(i));
                urlPath.setPath3(cloudDatas.get(i));
            }
            mUrlPathArrayList.add(urlPath);
        }
        notifyDataSetChanged();
    }


    /**
     * 刷新本地图片
     */
    public void loadMediaPathList(List<MediaBean> localData) {
        // With no local data it returns at once, leaving the current rows and URL list as they
        // were.
        if (ObjectUtils.isEmpty(localData))
            return;
        // Rebuilding from the server list first puts server URLs at positions 0 to n-1, so local
        // ones land at n and above, matching the split singleImg makes.
        loadPathList(cloudImgList);
        this.localImgList = localData;
        // The server-only rows just built are discarded; the rows are regrouped from the combined
        // list below.
        mUrlPathArrayList = new ArrayList<>();
        //加载地址列表
        for (int i = 0; i < localData.size(); i++) {
            mImageUrlList.add("file://" + localData.get(i).getOriginalPath());
        }
        LogUtils.i("图片数量： " + mImageUrlList.size());
        for (int i = 0; i < mImageUrlList.size(); i++) {
            UrlPath urlPath = new UrlPath();
            urlPath.setIndex1(i);
            urlPath.setPath1(mImageUrlList.get(i));
            i++;
            if (i < mImageUrlList.size()) {
                urlPath.setIndex2(i);
                urlPath.setPath2(mImageUrlList.get(i));
                i++;
            }
            if (i < mImageUrlList.size()) {
                urlPath.setIndex3(i);
                urlPath.setPath3(mImageUrlList.get(i));
            }
            mUrlPathArrayList.add(urlPath);
        }
        onAll();
        notifyDataSetChanged();
    }


    public HashMap<Integer, String> getCloudDelImgMap() {
        return cloudDelImgMap;
    }

    /**
     * Returns the live list, the same one handed to the picture viewer, so changes made by the
     * caller affect the adapter.
     */
    public ArrayList<String> getImageUrlList() {
        return mImageUrlList;
    }

    /**
     * 单个选择或取消
     */
    private void singleImg(boolean isChecked, int currentItem) {
        LogUtils.i("图片选择是否删除 " + cloudImgList.size() + "  " + localImgList.size() + "  " + currentItem);
        //判断进入网络还是本地
        if (currentItem < cloudImgList.size()) {
            if (isChecked) {
                cloudDelImgMap.put(currentItem, mImageUrlList.get(currentItem));
                allDelImgMap.put(currentItem, mImageUrlList.get(currentItem));
            } else {
                cloudDelImgMap.remove(currentItem);
                allDelImgMap.remove(currentItem);
            }
        } else {
            if (isChecked) {
                localDelImgMap.put(currentItem, localImgList.get(currentItem - cloudImgList.size()));
                allDelImgMap.put(currentItem, mImageUrlList.get(currentItem));
            } else {
                localDelImgMap.remove(currentItem);
                allDelImgMap.remove(currentItem);
            }
        }
    }

    /**
     * 查看所有数据是否全部选择
     */
    private void onAll() {
        LogUtils.i("啥大风  " + allDelImgMap.size());
        // True only when every position is marked and there is at least one image; an empty list
        // reports false.
        if (allDelImgMap.size() == mImageUrlList.size() && mImageUrlList.size() != 0) {
            mAllListener.onAllCall(true);
        } else {
            mAllListener.onAllCall(false);
        }
    }


    /**
     * 全选 取消全选
     */
    public void allElection() {
        // Acts as a toggle: if the number of marks equals the number of images, every mark is
        // removed, otherwise every image is marked. With no images both sizes are zero, so the
        // clear branch runs and onAll reports false.
        if (allDelImgMap.size() == mImageUrlList.size()) {
            allDelImgMap.clear();
            cloudDelImgMap.clear();
            localDelImgMap.clear();
        } else {
            for (int i = 0; i < cloudImgList.size(); i++) {
                cloudDelImgMap.put(i, cloudImgList.get(i));
            }
            for (int i = 0; i < localImgList.size(); i++) {
                // Local keys start after the server count, the same combined index singleImg uses.
                localDelImgMap.put(cloudImgList.size() + i, localImgList.get(i));
            }
            for (int i = 0; i < mImageUrlList.size(); i++) {
                allDelImgMap.put(i, mImageUrlList.get(i));
            }
        }
        onAll();
        notifyDataSetChanged();
    }

    /**
     * 一键删除
     */
    public void oneClickDel() {
        // List.remove(Object) removes the first equal entry, so each marked URL is taken out once
        // from the source list and once from the flat list.
        for (String cloudImg : cloudDelImgMap.values()) {
            cloudImgList.remove(cloudImg);
            mImageUrlList.remove(cloudImg);
        }
        for (MediaBean localImg : localDelImgMap.values()) {
            localImgList.remove(localImg);
            mImageUrlList.remove("file://" + localImg.getOriginalPath());
        }
        // cloudDelImgMap is not cleared here, so getCloudDelImgMap still returns the server images
        // that were marked.
        localDelImgMap.clear();
        allDelImgMap.clear();
        // Rebuilds from the remaining server images; if no local images remain, loadMediaPathList
        // returns early and the server-only rows stay. With the selection map cleared, onAll then
        // reports false.
        loadPathList(cloudImgList);
        loadMediaPathList(localImgList);
        onAll();
    }


    @Override
    public int getCount() {
        // The list view counts rows, not images: seven images give three rows.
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


    public void refresh() {

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new row and builds a new ViewHolder
        // bound to that row's UrlPath and the shared allDelImgMap.
        convertView = mInflater.inflate(R.layout.view_edit_diary_item, null);
        ViewHolder holder = new ViewHolder(convertView, mUrlPathArrayList.get(position), allDelImgMap, new OnIvListener() {
            @Override
            public void onIvClick(String path, int index) {
                Intent intent = new Intent(mContext, DiaryPictureLookActivity.class);
                // The viewer receives the whole flat list and the tapped image's position in it,
                // tagged diaryImg.
                intent.putStringArrayListExtra("arrUrl", mImageUrlList).putExtra("position", index).putExtra("tag", "diaryImg");
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onIvDel(boolean isChecked, int currentItem) {
                // The selection is updated first so onAll counts the new mark.
                singleImg(isChecked, currentItem);
                onAll();
            }
        });
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Built once per getView call; binds the row's six views, fills them from one UrlPath and
     * turns clicks into OnIvListener calls.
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

        /**
         * 点击图片监听器
         */
        OnIvListener mOnIvListener;
        private UrlPath mUrlPath;
        private HashMap<Integer, String> mAllDelImgMap;
        /**
         * 构造函数
         */
        ViewHolder(View view, UrlPath urlPath, HashMap<Integer, String> allDelImgMap, OnIvListener onIvListener) {
            ButterKnife.bind(this, view);
            mOnIvListener = onIvListener;
            mUrlPath = urlPath;
            mAllDelImgMap = allDelImgMap;
            // Slot indexes are positions in the adapter's flat URL list, or -1 for an empty slot
            // whose path is null.
            loadImageView(mIvPrintMatterVipHome1, mIvDelPrintMatterVipHome1, mUrlPath.getPath1(), mUrlPath.getIndex1());
            loadImageView(mIvPrintMatterVipHome2, mIvDelPrintMatterVipHome2, mUrlPath.getPath2(), mUrlPath.getIndex2());
            loadImageView(mIvPrintMatterVipHome3, mIvDelPrintMatterVipHome3, mUrlPath.getPath3(), mUrlPath.getIndex3());
        }

        /**
         * 填充图片以及显示状态
         */
        private void loadImageView(ImageView printImageView, ImageView delImageView, String path, int currentItem) {
            // A null path marks an unused slot in a short last row; both views are hidden but keep
            // their space in the layout.
            if (path == null) {
                printImageView.setVisibility(View.INVISIBLE);
                delImageView.setVisibility(View.INVISIBLE);

            } else {//判断是否可修改，显示删除按钮
                // EditDiaryActivity.isEdit is read only when a row is built, so rows must be
                // redrawn after it changes for the marks to appear or hide.
                if (EditDiaryActivity.isEdit)
                    delImageView.setVisibility(View.VISIBLE);
                else
                    delImageView.setVisibility(View.INVISIBLE);
                //判断加载网络还是本地
                if (path.indexOf("file://") != -1) {
                    // Local files are scaled to an 86dp square before display.
                    Picasso.get()
                            .load(path)
                            .resize(SizeUtils.dp2px(86), SizeUtils.dp2px(86))
                            .into(printImageView);

                } else {
                    // Server paths are appended to a base taken from the demand.media system
                    // property, followed by a resize query using 86dp in pixels and the current
                    // HttpRequest.mToken.
                    Picasso.get()
                            .load(System.getProperty("demand.media", "https://media-bucket.example") + path + "?x-oss-process=image%2Fresize%2Cw_" + SizeUtils.dp2px(86) + "&x_auth_token=" + HttpRequest.mToken)
                            .into(printImageView);
                }
                //如果在都删除的数组中存在则显示已勾选
                if (!StringUtils.isEmpty(mAllDelImgMap.get(currentItem)) && mAllDelImgMap.get(currentItem).equals(path)) {
                    delImageView.setImageResource(R.drawable.ic_tq_status);
                    delImageView.setTag(R.drawable.ic_tq_status);
                }
            }
        }

        /**
         * 点击图片
         *
         * @param view 图片View
         */
        @OnClick({R.id.iv_print_matter_vip_home1, R.id.iv_print_matter_vip_home2, R.id.iv_print_matter_vip_home3,
                R.id.iv_del_print_matter_vip_home1, R.id.iv_del_print_matter_vip_home2, R.id.iv_del_print_matter_vip_home3})
        public void onViewClicked(View view) {
            // In edit mode tapping an image and tapping its mark both toggle the mark; outside
            // edit mode an image tap opens the viewer. customIVChoice's boolean result is passed
            // on as isChecked with the slot's flat index.
            switch (view.getId()) {
                case R.id.iv_print_matter_vip_home1:
                    //判断进入哪一步操作（删除，查看）
                    if (EditDiaryActivity.isEdit)
                        mOnIvListener.onIvDel(BaseActivity.customIVChoice(mIvDelPrintMatterVipHome1, R.drawable.ic_tq_status, R.drawable.circle_white), mUrlPath.getIndex1());//该图片位置
                    else
                        mOnIvListener.onIvClick(mUrlPath.getPath1(), mUrlPath.getIndex1());
                    break;
                case R.id.iv_print_matter_vip_home2:
                    if (EditDiaryActivity.isEdit)
                        mOnIvListener.onIvDel(BaseActivity.customIVChoice(mIvDelPrintMatterVipHome2, R.drawable.ic_tq_status, R.drawable.circle_white), mUrlPath.getIndex2());//该图片位置
                    else
                        mOnIvListener.onIvClick(mUrlPath.getPath2(), mUrlPath.getIndex2());
                    break;
                case R.id.iv_print_matter_vip_home3:
                    if (EditDiaryActivity.isEdit)
                        mOnIvListener.onIvDel(BaseActivity.customIVChoice(mIvDelPrintMatterVipHome3, R.drawable.ic_tq_status, R.drawable.circle_white), mUrlPath.getIndex3());//该图片位置
                    else
                        mOnIvListener.onIvClick(mUrlPath.getPath3(), mUrlPath.getIndex3());
                    break;
                case R.id.iv_del_print_matter_vip_home1:
                    mOnIvListener.onIvDel(BaseActivity.customIVChoice(mIvDelPrintMatterVipHome1, R.drawable.ic_tq_status, R.drawable.circle_white), mUrlPath.getIndex1());//该图片位置
                    break;
                case R.id.iv_del_print_matter_vip_home2:
                    mOnIvListener.onIvDel(BaseActivity.customIVChoice(mIvDelPrintMatterVipHome2, R.drawable.ic_tq_status, R.drawable.circle_white), mUrlPath.getIndex2());//该图片位置
                    break;
                case R.id.iv_del_print_matter_vip_home3:
                    mOnIvListener.onIvDel(BaseActivity.customIVChoice(mIvDelPrintMatterVipHome3, R.drawable.ic_tq_status, R.drawable.circle_white), mUrlPath.getIndex3());//该图片位置
                    break;
            }

        }
    }


    /**
     * One row of up to three images; an index of -1 and a null path mean the slot is empty. The
     * three-path constructor leaves all indexes at -1.
     */
    public class UrlPath {
        private int index1 = -1;
        private int index2 = -1;
        private int index3 = -1;
        private String path1;
        private String path2;
        private String path3;

        public UrlPath() {
        }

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

    /**
     * 监听事件
     */
    public interface OnIvListener {

        /**
         * 查看图片
         */
        void onIvClick(String path, int currentItem);

        /**
         * 删除选项
         */
        void onIvDel(boolean isChecked, int currentItem);
    }

    /**
     * Receives true when every image is marked and false otherwise; onAll calls it after selection
     * changes and after loadMediaPathList.
     */
    public interface OnAllListener {
        void onAllCall(boolean isSelectAll);
    }


}
