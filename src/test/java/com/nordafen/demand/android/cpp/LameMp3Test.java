package com.nordafen.demand.android.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** Under Robolectric, as the app's other users of the library, since a JVM loads it once. */
@RunWith(RobolectricTestRunner.class)
public class LameMp3Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aStereoWavBecomesAnMp3OfItsRate() throws Exception {
        int frames = 22050;
        ByteBuffer wav = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + frames * 4).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(44100).putInt(44100 * 4)
                .putShort((short) 4).putShort((short) 16).put("data".getBytes()).putInt(frames * 4);
        for (int i = 0; i < frames; i++) {
            short s = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 44100));
            wav.putShort(s).putShort(s);
        }
        File source = folder.newFile("note.wav");
        File target = new File(folder.getRoot(), "note.mp3");
        Files.write(source.toPath(), wav.array());

        LameMp3.lameConvertmp3(source.getPath(), target.getPath());

        byte[] mp3 = Files.readAllBytes(target.toPath());
        // Frame sync with MPEG-1 Layer III (44.1 kHz, not the 16 kHz of raw PCM), and not mono.
        assertEquals(0xFFFA, (mp3[0] & 0xFF) << 8 | mp3[1] & 0xFE);
        assertEquals(1, (mp3[3] & 0xC0) >> 6);
    }
}
