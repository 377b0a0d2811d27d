/*
 * Opens a note from MainActivity's list in EditDiaryActivity and edits it the way a user would. It
 * changes the text, time, weather, pictures and recorded audio, then saves through the header
 * button. Each save is awaited through the ModDiaryMsgEt event, and the result is read back from
 * the StubServer. addNote signs in and adds one note with three pictures before each test. stop
 * tears down the edit screen, then the home screen, then the server. The helpers keep the order
 * open, edit, save, reload, and run the main looper after every click.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.blankj.utilcode.util.SizeUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.config.Constant;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.QuickNotes;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.MainActivity;
import com.nordafen.demand.android.util.KTime;
import com.squareup.picasso.PicassoProvider;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EditDiaryActivityTest {

    /**
     * The stub that holds the note; started in addNote and stopped in stop.
     */
    private StubServer server;
    /**
     * Id of the note opened by open, used by reload to read it back.
     */
    private String noteId;
    /**
     * The home screen built by open; stop destroys it after the edit screen.
     */
    private ActivityController<MainActivity> home;
    /**
     * The edit screen built by open; stop destroys it before the home screen.
     */
    private ActivityController<EditDiaryActivity> controller;
    /**
     * Set by onEvent once a save has been reported; save clears it before each tap.
     */
    private boolean told;

    @Subscribe
    public void onEvent(ModDiaryMsgEt msg) {
        told = true;
    }

    @Before
    public void addNote() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new StubServer();
        AtomicReference<BaseMsg> answer = new AtomicReference<>();
        // The password is given as is and not hashed; the note is 晴, 3 to 9, with three server
        // pictures.
        server.signIn("13800000012", "pw").quickNoteAdd("去公园散步", null, new String[]{"/img/1.jpg", "/img/2.jpg", "/img/3.jpg"},
                null, null, "晴", 3, 9, "杭州市", answer::set);
        await(answer);
    }

    @After
    public void stop() {
        // Their EventBus subscriptions end with them.
        controller.pause().stop().destroy();
        // The home screen goes after the edit screen, and the shared client is cleared so later
        // tests build their own.
        home.pause().stop().destroy();
        server.stop();
        BaseActivity.mHttpRequest = null;
    }

    @Test
    public void textTimeAndWeatherChangedReachTheServer() throws Exception {
        EditDiaryActivity screen = open();
        assertEquals("去公园散步", text(screen.findViewById(R.id.tv_content_edit_diary)));
        assertEquals("晴 3℃/9℃", text(screen.findViewById(R.id.tv_weather_edit_diary)));

        editText(screen, "去西湖划船");

        click(screen.findViewById(R.id.tv_time_edit_diary));
        // The time picker is the fragment tagged all.
        View picker = screen.getSupportFragmentManager().findFragmentByTag("all").getView();
        ((DatePicker) picker.findViewById(R.id.dp_time_picker_dialog)).updateDate(2026, 4, 1);
        ((TimePicker) picker.findViewById(R.id.tp_time_picker_dialog)).setCurrentHour(8);
        ((TimePicker) picker.findViewById(R.id.tp_time_picker_dialog)).setCurrentMinute(30);
        click(picker.findViewById(R.id.tv_sure_time_picker_dialog));

        click(screen.findViewById(R.id.tv_weather_edit_diary));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks 小雨 on the weather sheet.
        click(sheet.findViewById(R.id.ll_xiaoyu_sheet));
        // The sheet sets its bar to the note's range 300 ms after it opens; then the high end is
        // dragged to 20℃.
        long opened = System.currentTimeMillis();
        // Waiting past 1 s lets the 300 ms set-up of the bar run before the drag.
        await(() -> System.currentTimeMillis() - opened > 1000);
        View bar = sheet.findViewById(R.id.dssb_weather_control_sheet);
        // The thumb radius is 10dp, so the track runs from r to the width minus r.
        float r = SizeUtils.dp2px(10);
        // The touch lands 60/90 of the way along the track, the point the test expects to read 20℃
        // for the high end.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                r + 60f / 90 * (bar.getWidth() - 2 * r), bar.getHeight() / 2f, 0));
        click(sheet.findViewById(R.id.btn_sure_sheet));

        QuickNoteList.DataBean saved = save(screen);
        assertEquals("去西湖划船", saved.getContent());
        long time = KTime.formatLTime("2026-05-01 08:30", "yyyy-MM-dd HH:mm");
        // The saved ISO time, read back as epoch milliseconds, equals the picked local time.
        assertEquals(time, KTime.formatLTime(saved.getCreated_at(), Constant.ISO_TIME));
        assertEquals("小雨", saved.getWeather());
        // Only the high end was dragged, so the low end stays at 3.
        assertEquals(3, saved.getTemp_min());
        assertEquals(20, saved.getTemp_max());
        // The reloaded note is shown.
        assertEquals(KTime.formatSTime(time, "M月d号 HH:mm E"), text(screen.findViewById(R.id.tv_time_edit_diary)));
        assertEquals("小雨 3℃/20℃", text(screen.findViewById(R.id.tv_weather_edit_diary)));
        ListView rows = home.get().findViewById(R.id.lv_diary);
        // The home list shows the new text too, at the same row index 1.
        assertEquals("去西湖划船", text(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_content_diary_item)));
    }

    @Test
    public void picturesRemovedAndAddedReachTheServer() throws Exception {
        EditDiaryActivity screen = open();
        ListView pictures = screen.findViewById(R.id.lv_img_edit_diary);
        // Marks the first picture, /img/1.jpg, for removal, and the next tap deletes what is
        // marked.
        click(pictures.getChildAt(0).findViewById(R.id.iv_del_print_matter_vip_home1));
        click(screen.findViewById(R.id.iv_del_img_edit_diary));
        File file = File.createTempFile("new", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2});
        MediaBean picked = new MediaBean();
        picked.setOriginalPath(file.getPath());
        picked.setMimeType("image/jpeg");
        // The tag msg_edit_add_img routes the picked file to this screen's picture list.
        EventBus.getDefault().post(new DyMediaMsg(new ArrayList<>(Collections.singletonList(picked)), "msg_edit_add_img"));

        List<String> kept = save(screen).getFile_paths();
        // The two kept server paths stay first, in order, and the uploaded file adds a third path.
        assertEquals(Arrays.asList("/img/2.jpg", "/img/3.jpg"), kept.subList(0, 2));
        assertEquals(3, kept.size());

        // The header button is tapped again after a save before further edits; then the select-all
        // and delete marks clear every picture.
        click(screen.findViewById(R.id.tv_right_button_head));
        click(screen.findViewById(R.id.iv_all_del_img_edit_diary));
        click(screen.findViewById(R.id.iv_del_img_edit_diary));
        assertEquals(Collections.emptyList(), save(screen).getFile_paths());
    }

    @Test
    public void aRecordingIsSentOnceAndALaterSaveReachesTheServer() throws Exception {
        // The screen records only with the microphone permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EditDiaryActivity screen = open();
        // 1 s of silence from the microphone, under a finger held on the record button.
        AtomicInteger left = StubServer.silence(16000);
        View button = screen.findViewById(R.id.v_gesture_edit_diary);
        // The press lands 5 px above the bottom of the record area, held down until the release
        // below.
        MotionEvent press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() - 5, 0);
        button.dispatchTouchEvent(press);
        long down = System.currentTimeMillis();
        // Held until every sample is read and more than 700 ms have passed.
        await(() -> left.get() == 0 && System.currentTimeMillis() - down > 700);
        press.setAction(MotionEvent.ACTION_UP);
        button.dispatchTouchEvent(press);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("看日出")));
        // The recogniser's result becomes the note's text.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        await(() -> "看日出".equals(text(screen.findViewById(R.id.tv_content_edit_diary))));

        // The saved note carries an MP3 path for the recording.
        String audio = save(screen).getFile_path();
        assertTrue(audio.endsWith(".mp3"));
        click(screen.findViewById(R.id.tv_right_button_head));
        editText(screen, "看日落");
        QuickNoteList.DataBean saved = save(screen);
        // The second save changes the text but keeps the same audio path, so the recording is not
        // uploaded again.
        assertEquals(Arrays.asList("看日落", audio), Arrays.asList(saved.getContent(), saved.getFile_path()));
    }

    /**
     * A note whose video the player cannot read: its row still opens under the text, 10dp below
     * it, with no cover and no crash.
     */
    @Test
    public void aVideoThatCannotBeReadLeavesItsRowWithoutACover() throws Exception {
        AtomicReference<BaseMsg> answer = new AtomicReference<>();
        // Looks up the note's id and points its video at a path the device cannot read.
        BaseActivity.mHttpRequest.quickNoteList(null, answer::set);
        String id = ((QuickNoteList) await(answer)).getData().get(0).getId();
        BaseActivity.mHttpRequest.quickNoteMod(id, null, null, null, null, null, null, null, null, null, "/videos/gone.mp4", answer::set);
        await(answer);
        // What the device's retriever throws for a video it cannot reach.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(server.url() + "/videos/gone.mp4",
                new HashMap<>()), new RuntimeException("setDataSource failed: status = 0x80000000"));
        AtomicReference<Throwable> crashed = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Catches an exception thrown on any thread, which would otherwise end the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.set(e));
        try {
            EditDiaryActivity screen = open();
            long opened = System.currentTimeMillis();
            // Waits more than 1 s so the cover load has time to fail.
            await(() -> System.currentTimeMillis() - opened > 1000);
            assertNull(crashed.get());
            View row = screen.findViewById(R.id.ll_video_player_edit_diary);
            assertEquals(View.VISIBLE, row.getVisibility());
            // The row's top sits 10dp below the text's bottom even without a cover.
            assertEquals(SizeUtils.dp2px(10), row.getTop() - screen.findViewById(R.id.tv_content_edit_diary).getBottom());
        } finally {
            // Restores the earlier handler even when an assert fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void leavingWithUnsavedChangesAsksAndCancelKeepsTheNote() throws Exception {
        EditDiaryActivity screen = open();
        editText(screen, "去西湖划船");
        // Leaving with an unsaved text change asks whether to save.
        click(screen.findViewById(R.id.iv_left_button_head));

        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("您还未保存编辑内容\n是否保存", text(tips.findViewById(R.id.tv_message_tips_dialog)));
        // Cancel leaves without saving: the screen finishes and the server still has the old text.
        click(tips.findViewById(R.id.tv_cancel_tips_dialog));
        assertTrue(screen.isFinishing());
        assertEquals("去公园散步", reload().getContent());
    }

    /** Opens the note from the home list: a tap on its row's text. */
    private EditDiaryActivity open() {
        // The note is at row index 1 once the list holds two rows.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        ListView rows = home.get().findViewById(R.id.lv_diary);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        noteId = ((QuickNoteList.DataBean) rows.getAdapter().getItem(1)).getId();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_content_diary_item).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(EditDiaryActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the home screen started, so the edit screen gets the note it was
        // handed.
        controller = Robolectric.buildActivity(EditDiaryActivity.class, intent).setup();
        // Runs what the screen has queued on the main looper before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void editText(EditDiaryActivity screen, String text) {
        // A tap on the text opens a dialog; its sure button hands the new text back to the screen.
        click(screen.findViewById(R.id.tv_content_edit_diary));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_tag_edit_diary_text_dialog)).setText(text);
        click(dialog.findViewById(R.id.tv_sure_edit_diary_text_dialog));
    }

    /** Saves through the header button; the list is told once the note is reloaded. */
    private QuickNoteList.DataBean save(EditDiaryActivity screen) {
        told = false;
        // Registered only while the save runs, so no event from another moment sets told.
        EventBus.getDefault().register(this);
        click(screen.findViewById(R.id.tv_right_button_head));
        await(() -> told);
        EventBus.getDefault().unregister(this);
        return reload();
    }

    private QuickNoteList.DataBean reload() {
        AtomicReference<BaseMsg> answer = new AtomicReference<>();
        // Reads the note by id through the client MainActivity left in BaseActivity.mHttpRequest.
        BaseActivity.mHttpRequest.quickNotes(noteId, answer::set);
        return ((QuickNotes) await(answer)).getQuickNote();
    }

    /** ButterKnife's click guard re-arms through the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
