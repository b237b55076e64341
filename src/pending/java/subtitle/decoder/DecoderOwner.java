package subtitle.decoder;

import decoding.OutputBufferBase;

/**
 * Links an output buffer back to its decoder, so releasing the buffer returns it to that pool.
 */
public final class DecoderOwner implements OutputBufferBase.Owner
{
    public final SimpleSubtitleDecoder owner;

    public DecoderOwner(SimpleSubtitleDecoder simpleSubtitleDecoder) {
        this.owner = simpleSubtitleDecoder;
    }
}
