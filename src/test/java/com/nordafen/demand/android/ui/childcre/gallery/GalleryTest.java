/*
 * Robolectric tests of the media picker: one drives DyGalleryFinal's builder straight into
 * DyMediaActivity, the other reaches the same picker from the picture zone of DiaryActivity's
 * bottom strip. In both, the picker is never started by the system: the test takes the Intent the
 * caller started from its shadow and builds DyMediaActivity from it by hand. Picks are made by
 * clicking grid positions and confirmed through the finish action. The diary test signs in to a
 * StubServer and checks the server's notes; StubServer is also read for the toasts shown when the
 * server is down.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.blankj.utilcode.util.SizeUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.ui.BaseActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Allows two picks, tries a third, and checks that the limit listener heard the cap once, that
     * the kept picks come back in click order, and that the picker closes.
     */
    @Test
    public void twoPickedImagesArePostedInOrderAndTheLimitIsTold() {
        // Robolectric does not create this provider by itself; registering it lets code that loads
        // through Picasso run in the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity diary = buildActivity(Activity.class).setup().get();
        // Inserted as c, b, a, so "a" is the newest row; the picks below rely on the grid showing
        // that order newest first.
        for (String name : new String[]{"c", "b", "a"}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
            row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            diary.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        // Each call of selectedImgMax adds the cap it reports, so the list counts how often a pick
        // over the cap was refused.
        List<Integer> limits = new ArrayList<>();
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object o, boolean isChecked) {
            }

            @Override
            public void selectedImgMax(Object o, boolean isChecked, int maxSize) {
                limits.add(maxSize);
            }
        });
        List<MediaBean> picked = new ArrayList<>();

        // This call goes through a separate with() from the one that opens the picker; the
        // assertion on isHidePreview shows that the setting still reaches the opened screen.
        DyGalleryFinal.with(diary).hidePreview();
        DyGalleryFinal.with(diary).image().multiple().maxSize(2).setUseVideo(true)
                .imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent event) {
                        picked.addAll(event.getResult());
                    }
                }).openGallery();
        // openGallery only records a started Intent under Robolectric, so the picker is built from
        // it here.
        Intent open = shadowOf(diary).getNextStartedActivity();
        DyMediaActivity gallery = buildActivity(DyMediaActivity.class, open).setup().get();
        assertTrue(gallery.mConfiguration.isHidePreview());
        // The video switch row is hidden even though setUseVideo(true) was asked for.
        assertEquals(ViewGroup.GONE, gallery.mLlIsVideoMediaDy.getVisibility());

        GridView grid = (GridView) ((ViewGroup) gallery.findViewById(R.id.fragment_container)).getChildAt(0);
        // With the cap at 2, clicks at 2 (c) and 0 (a) are kept and the click at 1 (b) is refused,
        // giving limits [2] and the result c then a.
        for (int position : new int[]{2, 0, 1}) {
            grid.performItemClick(null, position, position);
        }
        assertEquals(Arrays.asList(2), limits);
        // The finish action posts the kept picks to the subscriber and ends the activity.
        gallery.mTvOverAction.performClick();
        assertEquals(2, picked.size());
        assertTrue(picked.get(0).getOriginalPath().contains("/c-"));
        assertTrue(picked.get(1).getOriginalPath().contains("/a-"));
        assertTrue(gallery.isFinishing());
    }

    /**
     * On the diary screen, pictures held to the picture zone join the newest note even while a
     * search shows an older one; with no list loaded the zone asks for a note first.
     */
    @Test
    public void diaryScreenPicturesJoinTheNewestNote() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The diary screen asks for location and the microphone; granting them keeps the
        // permission requests out of the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        StubServer server = new StubServer();
        try {
            HttpRequest http = server.signIn("13800000061", "pw");
            AtomicReference<BaseMsg> added = new AtomicReference<>();
            // Each add is awaited before the next is sent, so the server stores the two notes in a
            // fixed order, the second being the newer.
            for (String content : new String[]{"早上跑步", "晚上看书"}) {
                http.quickNoteAdd(content, null, null, null, null, null, null, null, null, added::set);
                await(added);
            }
            ActivityController<DiaryActivity> screen = buildActivity(DiaryActivity.class).setup();
            ListView list = screen.get().findViewById(R.id.lv_diary);
            EditText search = screen.get().findViewById(R.id.et_search_diary);
            // DiaryActivity's list holds exactly the notes, with no extra row, so two notes give a
            // count of 2.
            await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            search.setText("跑步");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The search keeps only the older note on screen while the newer one still exists on
            // the server.
            await(() -> list.getAdapter().getCount() == 1);
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, "a.jpg");
            row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // MediaStore gives the row a data path but no file, so the file is written there with
            // two bytes to give the picker something real to load.
            Uri uri = screen.get().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            try (Cursor c = screen.get().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                c.moveToFirst();
                File file = new File(c.getString(0));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), new byte[]{1, 2});
            }
            tapPictureZone(screen.get());
            ActivityController<DyMediaActivity> gallery = buildActivity(DyMediaActivity.class,
                    shadowOf(screen.get()).getNextStartedActivity()).setup();
            ((GridView) ((ViewGroup) gallery.get().findViewById(R.id.fragment_container)).getChildAt(0)).performItemClick(null, 0, 0);
            gallery.get().findViewById(R.id.tv_over_action).performClick();
            // The picker is taken through its whole lifecycle before waiting for the upload.
            gallery.pause().stop().destroy();
            // Note 0 on the server is the newest note; the picture joined it although the filtered
            // list showed only the older one.
            await(() -> server.notes().get(0).getFile_paths().size() == 1);
            assertEquals(Arrays.asList("晚上看书", 0), Arrays.asList(server.notes().get(0).getContent(), server.notes().get(1).getFile_paths().size()));
            screen.pause().stop().destroy();

            // With the server down, the new screen's list load fails with a toast and no list is
            // loaded, so the picture zone shows its prompt toast instead of opening the picker.
            server.stop();
            screen = buildActivity(DiaryActivity.class).setup();
            StubServer.awaitToast("网络访问失败");
            tapPictureZone(screen.get());
            StubServer.awaitToast("请先写日记，再添加图片或视频");
            screen.pause().stop().destroy();
        } finally {
            server.stop();
            // The signed-in HttpRequest sits in a static field, so it is cleared here to keep it
            // from reaching later tests.
            BaseActivity.mHttpRequest = null;
        }
    }

    /**
     * The touch lands 30 dp right of the strip's centre and 5 px above its foot; the same
     * MotionEvent is sent again as ACTION_UP, so the finger does not move.
     */
    private static void tapPictureZone(DiaryActivity screen) {
        View strip = screen.findViewById(R.id.v_gesture_diary);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, strip.getWidth() / 2f + SizeUtils.dp2px(30), strip.getHeight() - 5, 0);
        strip.dispatchTouchEvent(touch);
        touch.setAction(MotionEvent.ACTION_UP);
        strip.dispatchTouchEvent(touch);
    }
}
