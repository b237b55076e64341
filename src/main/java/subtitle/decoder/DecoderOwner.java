package subtitle.decoder;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

/**
 * Links an output buffer back to its decoder, so releasing the buffer returns it to that pool.
 */
public final class DecoderOwner implements DecoderOutputBuffer.Owner<SimpleSubtitleDecoder.OutputBuffer>
{
    public final SimpleSubtitleDecoder owner;

    public DecoderOwner(SimpleSubtitleDecoder simpleSubtitleDecoder) {
        this.owner = simpleSubtitleDecoder;
    }

    /** Clears the buffer and puts it back into the owner's free outputs. */
    @Override
    public void releaseOutputBuffer(SimpleSubtitleDecoder.OutputBuffer outputBuffer) {
        outputBuffer.release();
    }
}
