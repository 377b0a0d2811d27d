/*
 * Keeps diary drafts in one process-wide list. The list is saved as JSON under the spu_draft_list
 * key after every change and reloaded when the singleton is first created. New drafts go to the
 * front, so appendMedia, which works on the first entry, attaches media to the most recently added
 * draft.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.util.SPUManager;

import java.util.ArrayList;
import java.util.List;

public class DiaryDraftManager {

    private static DiaryDraftManager instance;
    private ArrayList<QuickNoteList.DataBean> mDraftList;

    private DiaryDraftManager(){
        mDraftList = new ArrayList<>();
        initData();
    }

    /**
     * Synchronized so that concurrent first calls build one instance and read the stored list
     * once.
     */
    public static synchronized DiaryDraftManager getInstance() {
        if (instance == null) {
            instance = new DiaryDraftManager();
        }
        return instance;
    }

    private void initData(){
        // When no drafts are stored, the empty list from the constructor is kept, so mDraftList is
        // never null.
        ArrayList<QuickNoteList.DataBean> list = new Gson().fromJson(SPUManager.getString("spu_draft_list", ""), new TypeToken<List<QuickNoteList.DataBean>>(){}.getType());
        if(ObjectUtils.isNotEmpty(list)){
            mDraftList = list;
        }
    }

    public void addDraft(QuickNoteList.DataBean dataBean){
        mDraftList.add(0, dataBean);
        storageDraft();
    }

    /**
     * Removes only the first draft whose created_at equals create_date, and saves only when one
     * was removed; create_date must not be null.
     */
    public void delDraft(String create_date){
        for(int i = 0; i < mDraftList.size(); i++){
            if(create_date.equals(mDraftList.get(i).getCreated_at())){
                mDraftList.remove(i);
                storageDraft();
                break;
            }
        }
    }

    /**
     * Returns the live list: edits made through it are saved only at the next add, delete or
     * append.
     */
    public ArrayList<QuickNoteList.DataBean> getDraftList(){
        return mDraftList;
    }

    /**
     * 给第一条草稿追加附件
     */
    public void appendMedia(List<MediaBean> dataList){
        // Does nothing when there are no drafts. Otherwise a first draft with no media takes
        // dataList itself, so later appends add to that same list object.
        if(mDraftList.size() > 0){
            if(ObjectUtils.isEmpty(mDraftList.get(0).getMedia_file_paths())){
                mDraftList.get(0).setMedia_file_paths(dataList);
            }else{
                mDraftList.get(0).getMedia_file_paths().addAll(dataList);
            }
            storageDraft();
        }
    }

    private void storageDraft(){
        SPUManager.putString("spu_draft_list", new Gson().toJson(mDraftList));
    }

}
