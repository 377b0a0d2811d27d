/*
 * Checks that DiaryDraftManager stores its drafts in SPUManager and reads them back. Before each
 * call the singleton is reset by reflection, so every step works on a manager rebuilt from
 * storage. The test adds two drafts, appends two pictures and deletes one draft by its time,
 * checking the order and contents after each.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import static org.junit.Assert.assertEquals;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.blankj.utilcode.util.Utils;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.util.SPUManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiaryDraftManagerTest {

    @Test
    public void draftsAreKeptAppendedToAndDeletedAcrossANewInstance() throws Exception {
        // Hands the Robolectric application to the utility library before any storage call.
        Utils.init(RuntimeEnvironment.getApplication());
        // Empties the stored draft list so only this test's drafts are read.
        SPUManager.putString("spu_draft_list", "");
        fresh().addDraft(draft("2026-01-01T08:00:00.000+0800", "早上"));
        fresh().addDraft(draft("2026-01-02T20:00:00.000+0800", "晚上"));
        // Both pictures end up on the later draft, the one at index 0 below, as its first and
        // second media.
        fresh().appendMedia(picture("/sdcard/a.jpg"));
        fresh().appendMedia(picture("/sdcard/b.jpg"));

        List<QuickNoteList.DataBean> drafts = fresh().getDraftList();
        assertEquals(2, drafts.size());
        // Listed newest first: 晚上, created on the second day, comes before 早上.
        assertEquals("晚上", drafts.get(0).getContent());
        assertEquals("/sdcard/b.jpg", drafts.get(0).getMedia_file_paths().get(1).getOriginalPath());

        // The draft's creation time picks the draft to delete.
        fresh().delDraft("2026-01-02T20:00:00.000+0800");
        drafts = fresh().getDraftList();
        assertEquals(1, drafts.size());
        assertEquals("早上", drafts.get(0).getContent());
    }

    /** The manager as a new process finds it: built again from what it stored. */
    private static DiaryDraftManager fresh() throws Exception {
        // Clears the private static instance, so getInstance must build a new manager from what it
        // stored.
        Field instance = DiaryDraftManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DiaryDraftManager.getInstance();
    }

    private static QuickNoteList.DataBean draft(String createdAt, String content) {
        QuickNoteList.DataBean draft = new QuickNoteList.DataBean();
        draft.setCreated_at(createdAt);
        draft.setContent(content);
        return draft;
    }

    private static List<MediaBean> picture(String path) {
        MediaBean picture = new MediaBean();
        picture.setOriginalPath(path);
        // Wrapped in an ArrayList so the manager gets a list it can change, which singletonList is
        // not.
        return new ArrayList<>(Collections.singletonList(picture));
    }
}
