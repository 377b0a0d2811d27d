/*
 * Binds to the native LameMp3 library, loaded by the static block when the class is first used,
 * and exposes an instance-based encoder plus a static set of encode calls. Every method is native,
 * so all behaviour lives in that library.
 */
package com.nordafen.demand.android.cpp;

public class LameMp3 {
    static{ System.loadLibrary("LameMp3"); }

    public native void initEncoder(int numChannels, int sampleRate, int bitRate, int mode, int quality);

    private native int encodeFile(String sourcePath, String targetPath);

    private native void destroyEncoder();

    public static native void lameInit(int numChannels, int inSamplerate, int outSamplerate, int outBitrate, int quality);

    public static native int lameEncode(short[] buffL, short[] buffR, int samples, byte[] mp3Buffer);

    public static native int lameFlush(byte[] mp3Buffer);

    public static native void lameClose();

    public static native void lameConvertmp3(String file ,String mp3_path);

}
