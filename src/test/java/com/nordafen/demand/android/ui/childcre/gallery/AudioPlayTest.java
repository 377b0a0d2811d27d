/*
 * Plays a note file through AudioPlay and checks that the playing icon is dimmed while the sound
 * runs and comes back once it ends. ShadowMediaPlayer stands in for the media player, and the main
 * looper is advanced by hand.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aShortNotePlaysToItsEnd() throws Exception {
        File note = folder.newFile("note.mp3");
        // The shadow player reports a duration of 300 ms and prepares after a 10 ms delay, so
        // playback is over by 310 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.getPath()), new ShadowMediaPlayer.MediaInfo(300, 10));
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());

        AudioPlay.getInstance().audioPlay(icon, note.getPath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 100 ms in, playback is running and the icon is at half alpha.
        assertEquals(0.5f, icon.getAlpha(), 0);
        // A total of 400 ms passes the 310 ms end, so the completion step restores full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(1f, icon.getAlpha(), 0);
    }
}
