/*
 * Robolectric tests of MainActivity signed in to a fresh StubServer, each driving one home-screen
 * feature and checking the server's stored notes. setUp signs in, grants permissions and registers
 * Picasso's provider; start adds notes and opens the screen; tearDown drains the looper, destroys
 * the screen and clears the shared HttpRequest. Gestures go to v_gesture_diary through touch and
 * tap, which place the finger by fraction of width and distance above the foot. media writes real
 * files behind MediaStore rows, and pick drives the DyMediaActivity that the last gesture started.
 * server.notes() lists notes newest first.
 */
package com.nordafen.demand.android.ui.home;

import static com.nordafen.demand.android.StubServer.await;
import static com.nordafen.demand.android.StubServer.awaitPicture;
import static com.nordafen.demand.android.StubServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.MainActivity;
import com.nordafen.demand.android.ui.TipsDialog;
import com.nordafen.demand.android.ui.childcre.gallery.DyMediaActivity;
import com.nordafen.demand.android.ui.childcre.gallery.VideoDiaryJzvdStdView;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.TrimVideoActivity;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.TrimVideoActivityTest;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location.Location;
import com.nordafen.demand.android.ui.menu.ShareDialog;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * The home screen, signed in, against the stand-in server: the bottom strip is touched through
 * v_gesture_diary, a record zone at a quarter of its width and a picture zone at three quarters.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Fields shared by setUp, the helpers and tearDown; controller and the views stay null until
     * start runs.
     */
    private StubServer server;
    private HttpRequest http;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ListView list;
    private View strip;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // Each test signs in on its own server, so notes never carry over between tests.
        http = server.signIn("13800000041", "pass");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-arm for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // A test that fails before start leaves the controller null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        // The static HttpRequest is cleared so the next sign-in is not shadowed by this one.
        BaseActivity.mHttpRequest = null;
    }

    /** Adds the notes on the server, oldest first, then opens the home screen on them. */
    private void start(String... contents) {
        AtomicReference<BaseMsg> added = new AtomicReference<>();
        for (String content : contents) {
            http.quickNoteAdd(content, null, null, null, null, null, null, null, null, added::set);
            await(added);
        }
        controller = buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.lv_diary);
        strip = main.findViewById(R.id.v_gesture_diary);
        awaitRows(contents.length);
    }

    private void awaitRows(int notes) {
        // The adapter has one more row than there are notes; notes start at row 1, which is why
        // the tests read row 1.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == notes + 1);
    }

    /** A finger on the strip at the part of its width and at dy above its foot. */
    private void touch(int action, float part, int dy) {
        // The event's x is strip width times part and its y is height minus dy; a part of 0.25
        // hits the record zone and 0.75 the picture zone.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, strip.getWidth() * part, strip.getHeight() - dy, 0));
    }

    private void tap(float part, int dyUp) {
        // Down always lands 5 px above the foot, so an up at dyUp 5 is a plain tap and an up at
        // 195 is a 190 px drag upward.
        touch(MotionEvent.ACTION_DOWN, part, 5);
        touch(MotionEvent.ACTION_UP, part, dyUp);
    }

    /** A picture or video in the device's gallery, its file holding the bytes. */
    private Uri media(Uri table, String name, String type, byte[] bytes) throws IOException {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, type);
        // MediaStore gives the row a data path with no file behind it, so the bytes are written
        // there for the picker and uploads to read.
        Uri uri = main.getContentResolver().insert(table, row);
        try (Cursor c = main.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
        }
        return uri;
    }

    /** In the gallery the last strip gesture opened, picks the items (videos, if so) and closes it. */
    private void pick(boolean video, int... positions) {
        // Must follow the gesture that started the picker, since it takes main's next started
        // Intent.
        ActivityController<DyMediaActivity> gallery = buildActivity(DyMediaActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        if (video) {
            gallery.get().findViewById(R.id.tv_add_video_media_dy).performClick();
            // The switch to videos is settled on the main looper before the grid is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        GridView grid = (GridView) ((ViewGroup) gallery.get().findViewById(R.id.fragment_container)).getChildAt(0);
        for (int position : positions) {
            grid.performItemClick(null, position, position);
        }
        gallery.get().findViewById(R.id.tv_over_action).performClick();
        // The picker is taken through its lifecycle so its result is delivered back to main.
        gallery.pause().stop().destroy();
    }

    @Test
    public void searchAsksTheServerAndAnEmptyBoxShowsAll() {
        start("早上跑步", "晚上看书");
        EditText search = main.findViewById(R.id.et_search_diary);
        search.setText("跑步");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(1);
        // Row 1 is the first note row; the server's search left only the matching note.
        assertEquals("早上跑步", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_content_diary_item)).getText().toString());
        // An empty search loads all notes again, giving back both rows.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(2);
    }

    @Test
    public void shortTapOpensTheTextNoteWhichCarriesTheWeatherAndCity() throws Exception {
        start();
        Location location = Location.getInstance(main);
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        // Reflection is needed here because mGeocoder is not visible from this package.
        Field geocoder = Location.class.getDeclaredField("mGeocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(location)).setFromLocation(Collections.singletonList(address));
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The note takes its weather and city from Location when sent, so the test waits until
        // both are known.
        await(() -> "北京市".equals(location.getCity()) && location.getWeather() != null);

        // A short tap on the record zone opens the text panel instead of recording.
        tap(0.25f, 5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_add_text_diary).getVisibility());
        EditText text = main.findViewById(R.id.et_text_diary);
        text.setText("去看升旗");
        main.findViewById(R.id.iv_send_diary).performClick();
        awaitRows(1);
        QuickNoteList.DataBean note = server.notes().get(0);
        // The note stores the weather, temperature range and city that Location held at send time.
        assertEquals(Arrays.asList("去看升旗", "晴", -6, 5, "北京市"), Arrays.asList(note.getContent(),
                note.getWeather(), note.getTemp_min(), note.getTemp_max(), note.getArea()));
        assertEquals("", text.getText().toString());
    }

    @Test
    public void heldStripRecordsAVoiceNoteWithItsTextAndAudio() throws Exception {
        start();
        // 1.5 s of silence from the microphone.
        AtomicInteger left = StubServer.silence(24000);
        long down = System.currentTimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0.25f, 5);
        // Waits until the fed audio has been read and the finger has been down over 700 ms, so the
        // press counts as a hold.
        await(() -> left.get() == 0 && System.currentTimeMillis() - down > 700);
        touch(MotionEvent.ACTION_UP, 0.25f, 5);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("今天天气很好")));
        // The shadow recogniser's result supplies the note's text; the upload follows from it.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        awaitRows(1);
        QuickNoteList.DataBean note = server.notes().get(0);
        assertEquals("今天天气很好", note.getContent());
        assertEquals("2", note.getDuration());
        // The audio is uploaded as an .mp3 whose stored body is not empty.
        assertTrue(note.getFile_path().endsWith(".mp3") && !server.get(note.getFile_path()).isEmpty());
    }

    @Test
    public void picturesJoinTheNewestNoteOrDraggedUpMakeANewOne() throws Exception {
        start("出发", "到了西湖");
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", new byte[]{1, 2});
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "image/jpeg", new byte[]{3, 4});
        // A plain tap on the picture zone adds the picks to the newest note, here the second one.
        tap(0.75f, 5);
        pick(false, 0, 1);
        await(() -> server.notes().get(0).getFile_paths().size() == 2);
        // One more joins the two already there.
        tap(0.75f, 5);
        pick(false, 0);
        await(() -> server.notes().get(0).getFile_paths().size() == 3);

        // The 190 px drag upward makes the pick a new note, which becomes note 0 on the server.
        tap(0.75f, 195);
        pick(false, 0);
        await(() -> server.notes().size() == 3);
        // Traced: the new note holds 1 file, the former newest now at index 1 holds 3, and the
        // oldest holds 0.
        assertEquals(Arrays.asList(1, 3, 0), Arrays.asList(server.notes().get(0).getFile_paths().size(),
                server.notes().get(1).getFile_paths().size(), server.notes().get(2).getFile_paths().size()));
    }

    @Test
    public void rowPictureIsFetchedFromTheServer() throws Exception {
        start("西湖");
        // Read from the project's own resources, so the test runs from the module directory.
        File png = new File("src/main/res/drawable/logo_demand_share.png");
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "lake.png", "image/png", Files.readAllBytes(png.toPath()));
        tap(0.75f, 5);
        pick(false, 0);
        // The row is refreshed only after the upload has stored the path.
        await(() -> !((QuickNoteList.DataBean) list.getAdapter().getItem(1)).getFile_paths().isEmpty());
        ImageView picture = list.getAdapter().getView(1, null, list).findViewById(R.id.iv_print_matter_vip_home1);
        awaitPicture(picture);
        // The bitmap shown in the row, fetched back from the server, must equal the decoded source
        // file.
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(png.getPath())));
    }

    @Test
    public void pickedVideoIsTrimmedJoinsTheNewestNoteAndPlays() throws Exception {
        start("海边");
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "sea.mp4", "video/mp4",
                Files.readAllBytes(TrimVideoActivityTest.tinyMp4().toPath()));
        tap(0.75f, 5);
        pick(true, 0);
        TrimVideoActivity trim = buildActivity(TrimVideoActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // Confirms the trim with the seek bars left where they start.
        trim.findViewById(R.id.toolbar_menu_title).performClick();
        await(() -> server.notes().get(0).getVideo_path() != null);
        // The trim screen closes only after the upload; the path on the server is known before it
        // does.
        await(trim::isFinishing);

        String video = server.notes().get(0).getVideo_path();
        // The list reloads on its own; row 1 must show the new note's video path before play is
        // tried.
        await(() -> video.equals(((QuickNoteList.DataBean) list.getAdapter().getItem(1)).getVideo_path()));
        list.getAdapter().getView(1, null, list).findViewById(R.id.iv_video_diary_item).performClick();
        VideoDiaryJzvdStdView player = main.findViewById(R.id.video_diary_main);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player's source is the server's base URL joined with the stored path.
        assertEquals(server.url() + video, player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void newerServerVersionOffersTheDownload() {
        start();
        // The newer version reported by the server prompts a TipsDialog after start.
        await(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否立即更新？",
                ((TextView) tips.findViewById(R.id.tv_message_tips_dialog)).getText().toString());
        tips.findViewById(R.id.tv_sure_tips_dialog).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Confirming opens a view Intent on the download URL the server gave.
        assertEquals("http://download.example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuHeadUploadsThePickedAvatar() throws Exception {
        start();
        // The avatar flow needs the user's info loaded before the head is tapped.
        await(() -> http.getMyInfo() != null);
        Uri photo = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "me.png", "image/png",
                Files.readAllBytes(new File("src/main/res/drawable/logo_demand_share.png").toPath()));
        ImageView head = main.findViewById(R.id.iv_user_head_menu);
        Drawable before = head.getDrawable();
        head.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picked photo as the result of the ACTION_PICK request.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        await(() -> head.getDrawable() != before);
        // The upload is checked through the user's info, which now names an avatar path.
        assertTrue(server.get("/users/my-info/do/get").contains("\"oss_path\":\"/users/avatars/"));
    }

    @Test
    public void menuShareHandsWeChatThePageForTheTimeline() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The package is installed so the share path to WeChat is taken instead of a missing-app
        // branch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        start();
        main.findViewById(R.id.tv_share_menu).performClick();
        // ShareDialog is added through a pending transaction, so it is run before the fragment is
        // looked up by its tag.
        main.getSupportFragmentManager().executePendingTransactions();
        ((ShareDialog) main.getSupportFragmentManager().findFragmentByTag("dialog")).getView()
                .findViewById(R.id.tv_circle_share).performClick();
        Intent toWeChat = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("https://share.example", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        // The share Intent carries the page URL and the scene value 1 for the timeline button.
        assertEquals(1, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void emptyTextNoteIsRefused() {
        start();
        main.findViewById(R.id.iv_send_diary).performClick();
        // Sending with an empty box only shows a toast and adds nothing to the server.
        awaitToast("日记内容不能为空！");
        assertTrue(server.notes().isEmpty());
    }

    @Test
    public void recordingTakenOverByAParentIsDropped() {
        start();
        // No audio is fed, so only the press and cancel paths run.
        StubServer.silence(0);
        View panel = main.findViewById(R.id.ll_audio_info_panel_diary);
        touch(MotionEvent.ACTION_DOWN, 0.25f, 5);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A cancel from a parent closes the recording panel just like a release, but nothing is
        // sent.
        touch(MotionEvent.ACTION_CANCEL, 0.25f, 5);
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Neither the recording's timer nor the keyboard listener reaches the unbound views. */
    @Test
    public void homeViewGoneWhileRecordingOutlivesItsMinuteAndTheKeyboard() {
        start();
        StubServer.silence(0);
        touch(MotionEvent.ACTION_DOWN, 0.25f, 5);
        // Removes the home fragment while a recording is in progress, so its views are unbound.
        main.getSupportFragmentManager().beginTransaction()
                .remove(main.getSupportFragmentManager().findFragmentById(R.id.fl_main)).commitNow();
        // The recording's minute runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The keyboard opens over the lower 300 px of the window.
        View decor = main.getWindow().getDecorView();
        // Shrinking the decor by 300 px and dispatching a global layout makes the keyboard
        // listener fire; the test passes as long as nothing throws.
        decor.layout(0, 0, decor.getWidth(), decor.getHeight() - 300);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }
}
