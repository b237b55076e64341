/*
 * Plain holder of audio settings alongside a fixed list of sample rates.
 */
package app.audio;

public final class AudioParams {
    public final static int[] SUPPORTED_SAMPLE_RATES = { 16000, 8000, 11025, 22050, 44100, 48000 };

    public int[] channels;
    public int bufferCount;
    public int frameSize;
    public int bitsPerSample;
}
