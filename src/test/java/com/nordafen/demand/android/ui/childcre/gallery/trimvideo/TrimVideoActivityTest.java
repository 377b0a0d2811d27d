/*
 * Robolectric test of TrimVideoActivity together with the MP4 builder shared with HomeScreenTest.
 * tinyMp4 muxes a short AAC-only track with mp4parser into the cache dir, so no real encoder is
 * needed. The test sets the river, opens the trim screen on that file, moves the start and end
 * seek bars, confirms, and catches the DyMediaMsg the activity posts on the default EventBus. The
 * posted file is then read back with mp4parser to measure how long it is.
 */
package com.nordafen.demand.android.ui.childcre.gallery.trimvideo;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;

import android.content.Intent;
import android.widget.SeekBar;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.ui.childcre.gallery.DyMediaMsg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AACTrackImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityTest {

    /**
     * Filled on whatever thread EventBus delivers on; the test only reads it after await sees it
     * non-empty.
     */
    private final List<DyMediaMsg> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(DyMediaMsg msg) {
        posted.add(msg);
    }

    /** An MP4 of about 2.3 s: 100 ADTS frames of AAC at 44.1 kHz, 1024 samples each. */
    public static File tinyMp4() throws IOException {
        // Each frame takes 11 bytes: the same 7-byte header followed by four zero bytes, for 1100
        // bytes in all.
        int frame = 11;
        byte[] adts = new byte[100 * frame];
        for (int i = 0; i < 100; i++) {
            byte[] h = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x40 | frame >> 11), (byte) (frame >> 3), (byte) ((frame & 7) << 5 | 0x1F), (byte) 0xFC};
            System.arraycopy(h, 0, adts, i * frame, h.length);
        }
        Movie movie = new Movie();
        // AACTrackImpl parses the raw frames; 100 frames of 1024 samples at 44.1 kHz make 102400 /
        // 44100, about 2.32 s.
        movie.addTrack(new AACTrackImpl(new MemoryDataSourceImpl(adts)));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        return file;
    }

    private static double seconds(String path) throws IOException {
        Track track = MovieCreator.build(path).getTracks().get(0);
        // Duration is in timescale units, so dividing in double gives seconds without integer
        // truncation.
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    @Test
    public void trimmedVideoIsShorterAndPostedForItsRiver() throws Exception {
        File source = tinyMp4();
        // The river is set before the screen is built; the posted key is then expected to be
        // MSG_EDIT_ADD_VIDEO.
        TrimVideoActivity.setRiver("edit_diary_activity");
        TrimVideoActivity screen = buildActivity(TrimVideoActivity.class,
                new Intent().putExtra("videoPath", source.getPath())).setup().get();
        ((SeekBar) screen.findViewById(R.id.sb_start_trim_video)).setProgress(500);
        ((SeekBar) screen.findViewById(R.id.sb_end_trim_video)).setProgress(1500);
        // Registered just before confirming so the post is not missed, and unregistered once one
        // message has been seen.
        EventBus.getDefault().register(this);
        screen.findViewById(R.id.toolbar_menu_title).performClick();
        await(() -> !posted.isEmpty());
        EventBus.getDefault().unregister(this);

        assertEquals(DyMediaMsg.MSG_EDIT_ADD_VIDEO, posted.get(0).getKey());
        double kept = seconds(posted.get(0).getDirect());
        // The source must exceed 2.2 s (about 2.32) while the trimmed file falls within 0.95 to
        // 1.05 s.
        assertTrue(seconds(source.getPath()) > 2.2 && kept > 0.95 && kept < 1.05);
    }
}
