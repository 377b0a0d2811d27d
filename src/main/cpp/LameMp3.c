/*
 * JNI side of com.nordafen.demand.android.cpp.LameMp3 over libmp3lame: a stream encoder
 * (lameInit .. lameClose), a file encoder (initEncoder .. destroyEncoder) and lameConvertmp3,
 * which turns a 16-bit WAV file, or raw 16-bit mono PCM at 16 kHz, into an MP3 file.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <lame/lame.h>

#define RAW_RATE 16000

static lame_t stream;
static lame_t encoder;

static lame_t make(int channels, int inRate, int outRate, int bitRate, int mode, int quality, int tag) {
    lame_t l = lame_init();
    lame_set_num_channels(l, channels);
    lame_set_in_samplerate(l, inRate);
    if (outRate > 0) lame_set_out_samplerate(l, outRate);
    if (bitRate > 0) lame_set_brate(l, bitRate);
    lame_set_mode(l, mode);
    lame_set_quality(l, quality);
    lame_set_bWriteVbrTag(l, tag);
    lame_init_params(l);
    return l;
}

static unsigned le(const unsigned char *b, int n) {
    unsigned v = 0;
    while (n--) v = v << 8 | b[n];
    return v;
}

/* Leaves in at the first sample; gives the WAV header's channels and rate, or raw PCM's. */
static void header(FILE *in, int *channels, int *rate) {
    unsigned char b[16];
    *channels = 1;
    *rate = RAW_RATE;
    if (fread(b, 1, 12, in) != 12 || memcmp(b, "RIFF", 4) || memcmp(b + 8, "WAVE", 4)) {
        rewind(in);
        return;
    }
    while (fread(b, 1, 8, in) == 8) {
        unsigned size = le(b + 4, 4);
        if (!memcmp(b, "data", 4)) return;
        if (!memcmp(b, "fmt ", 4) && size >= 16 && fread(b, 1, 16, in) == 16) {
            *channels = le(b + 2, 2);
            *rate = le(b + 4, 4);
            size -= 16;
        }
        fseek(in, size + (size & 1), SEEK_CUR);
    }
}

/* Encodes in to out with l, or with an encoder made for the input when l is NULL. */
static int convert(JNIEnv *env, lame_t l, jstring source, jstring target) {
    const char *src = (*env)->GetStringUTFChars(env, source, NULL);
    const char *dst = (*env)->GetStringUTFChars(env, target, NULL);
    FILE *in = fopen(src, "rb"), *out = in ? fopen(dst, "w+b") : NULL;
    int written = -1, channels, rate, n;
    short pcm[8192];
    unsigned char mp3[7200 + 8192 * 5 / 4];
    if (out) {
        lame_t own = NULL;
        header(in, &channels, &rate);
        if (!l) l = own = make(channels, rate, 0, 0, channels == 1 ? MONO : JOINT_STEREO, 5, 1);
        channels = lame_get_num_channels(l);
        written = 0;
        while ((n = fread(pcm, 2 * channels, 8192 / channels, in)) > 0) {
            n = channels == 1 ? lame_encode_buffer(l, pcm, pcm, n, mp3, sizeof mp3)
                              : lame_encode_buffer_interleaved(l, pcm, n, mp3, sizeof mp3);
            written += fwrite(mp3, 1, n, out);
        }
        written += fwrite(mp3, 1, lame_encode_flush(l, mp3, sizeof mp3), out);
        if (own) {
            lame_mp3_tags_fid(own, out);
            lame_close(own);
        }
    }
    if (in) fclose(in);
    if (out) fclose(out);
    (*env)->ReleaseStringUTFChars(env, source, src);
    (*env)->ReleaseStringUTFChars(env, target, dst);
    return written;
}

JNIEXPORT void JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_initEncoder(
        JNIEnv *env, jobject self, jint channels, jint rate, jint bitRate, jint mode, jint quality) {
    if (encoder) lame_close(encoder);
    encoder = make(channels, rate, 0, bitRate, mode, quality, 0);
}

JNIEXPORT jint JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_encodeFile(
        JNIEnv *env, jobject self, jstring source, jstring target) {
    return encoder ? convert(env, encoder, source, target) : -1;
}

JNIEXPORT void JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_destroyEncoder(JNIEnv *env, jobject self) {
    if (encoder) lame_close(encoder);
    encoder = NULL;
}

JNIEXPORT void JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_lameInit(
        JNIEnv *env, jclass cls, jint channels, jint inRate, jint outRate, jint bitRate, jint quality) {
    if (stream) lame_close(stream);
    stream = make(channels, inRate, outRate, bitRate, channels == 1 ? MONO : JOINT_STEREO, quality, 0);
}

JNIEXPORT jint JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_lameEncode(
        JNIEnv *env, jclass cls, jshortArray left, jshortArray right, jint samples, jbyteArray mp3) {
    jshort *l = (*env)->GetShortArrayElements(env, left, NULL);
    jshort *r = right ? (*env)->GetShortArrayElements(env, right, NULL) : l;
    jbyte *out = (*env)->GetByteArrayElements(env, mp3, NULL);
    int n = lame_encode_buffer(stream, l, r, samples, (unsigned char *) out, (*env)->GetArrayLength(env, mp3));
    (*env)->ReleaseByteArrayElements(env, mp3, out, 0);
    if (right) (*env)->ReleaseShortArrayElements(env, right, r, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, left, l, JNI_ABORT);
    return n;
}

JNIEXPORT jint JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_lameFlush(JNIEnv *env, jclass cls, jbyteArray mp3) {
    jbyte *out = (*env)->GetByteArrayElements(env, mp3, NULL);
    int n = lame_encode_flush(stream, (unsigned char *) out, (*env)->GetArrayLength(env, mp3));
    (*env)->ReleaseByteArrayElements(env, mp3, out, 0);
    return n;
}

JNIEXPORT void JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_lameClose(JNIEnv *env, jclass cls) {
    if (stream) lame_close(stream);
    stream = NULL;
}

JNIEXPORT void JNICALL Java_com_nordafen_demand_android_cpp_LameMp3_lameConvertmp3(
        JNIEnv *env, jclass cls, jstring source, jstring target) {
    convert(env, NULL, source, target);
}
