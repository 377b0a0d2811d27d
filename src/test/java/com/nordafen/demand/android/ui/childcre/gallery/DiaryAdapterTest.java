/*
 * Builds one DiaryAdapter row from a note parsed out of JSON and checks every field it shows.
 * These are the time, area, weather with its icon, the text, the hidden audio mark and the picture
 * strip. It then checks that a tap on the video posts a PlayVideoMsgEt on EventBus for the main
 * screen. A second test checks that DiaryImgAdapter loads device-picked pictures from their files
 * through Picasso, after a server picture has been shown.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import static com.nordafen.demand.android.StubServer.awaitPicture;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.config.Constant;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.PlayVideoMsgEt;
import com.nordafen.demand.android.util.KTime;

import com.squareup.picasso.PicassoProvider;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.io.File;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiaryAdapterTest {

    /**
     * Set by onEvent when the video tap's event arrives; it is only read after the tap.
     */
    private PlayVideoMsgEt played;

    @Subscribe
    public void onEvent(PlayVideoMsgEt msg) {
        played = msg;
    }

    @Test
    public void rowShowsItsNoteAndItsVideoTapAsksForPlay() {
        // The note's time in the device's zone, as HomeFragment stamps a new note.
        String created = KTime.formatSTime(KTime.formatLTime("2026-12-18 09:30", "yyyy-MM-dd HH:mm"), Constant.ISO_TIME);
        // Two picture paths, a video path and no audio path, so the row shows a picture strip and
        // a video, but no audio mark.
        QuickNoteList notes = new Gson().fromJson("{\"data\":[{\"id\":\"7\",\"content\":\"去公园散步\","
                + "\"created_at\":\"" + created + "\",\"weather\":\"小雨\",\"temp_min\":3,"
                + "\"temp_max\":9,\"area\":\"杭州市\",\"file_paths\":[\"/img/1.jpg\",\"/img/2.jpg\"],\"video_path\":\"/videos/7.mp4\"}]}", QuickNoteList.class);
        // Registers Picasso's provider so Picasso has a context before the adapter loads the
        // pictures.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(screen);
        // A do-nothing callback, since no test here taps what it handles.
        list.setAdapter(new DiaryAdapter(screen, notes, (iv, data) -> { }));
        View row = list.getAdapter().getView(0, null, list);

        // The ISO time made above is shown in the row as a local date and time.
        assertEquals("2026年12月18日 09:30", text(row, R.id.tv_time_diary_item));
        assertEquals("杭州市", text(row, R.id.tv_area_diary_item));
        // Weather, then low and high temperature, each with a degree mark.
        assertEquals("小雨 3°/9°", text(row, R.id.tv_weather_diary_item));
        assertEquals("去公园散步", text(row, R.id.tv_content_diary_item));
        assertEquals(R.drawable.ic_tq_xiaoyu,
                shadowOf(((ImageView) row.findViewById(R.id.iv_weather_diary_item)).getDrawable()).getCreatedFromResId());
        // With no audio path the audio mark is gone.
        assertEquals(View.GONE, row.findViewById(R.id.iv_audio_diary_item).getVisibility());
        // Both paths sit in one child view of the picture strip.
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.ll_img_diary_item)).getChildCount());

        // Registered only around the tap, so no other event posted in the run reaches this test.
        EventBus.getDefault().register(this);
        row.findViewById(R.id.iv_video_diary_item).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("/videos/7.mp4", played.getVideoUrl());
        assertEquals(PlayVideoMsgEt.MSG_ET_MAIN, played.getDestination());
    }

    /** Pictures picked on the device show from their files, after server pictures were shown. */
    @Test
    public void pickedPicturesLoadFromTheirFiles() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(screen);
        // Shows a server path first, so the next adapter starts after a server picture was loaded.
        new DiaryImgAdapter(screen, Collections.singletonList("/img/1.jpg"), null).getView(0, null, list);
        MediaBean picked = new MediaBean();
        // A real PNG from the app's own resources gives Picasso a readable file.
        picked.setOriginalPath(new File("src/main/res/drawable/logo_demand_share.png").getAbsolutePath());
        DiaryImgAdapter adapter = new DiaryImgAdapter(screen, null, null);
        adapter.loadMediaPathList(Collections.singletonList(picked));

        ImageView picture = adapter.getView(0, null, list).findViewById(R.id.iv_print_matter_vip_home1);
        awaitPicture(picture);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
