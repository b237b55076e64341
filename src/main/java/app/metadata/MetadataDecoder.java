package app.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Decodes a metadata buffer that starts at position 0 of its backing array.
 */
public abstract class MetadataDecoder {
    public MetadataDecoder() {
    }

    /**
     * The buffer must start at position 0 and be backed by an array with offset 0. Decode-only
     * buffers (flag Integer.MIN_VALUE) yield null without decoding.
     */
    public Metadata decodeMetadata(DecoderInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return inputBuffer.isDecodeOnly() ? null : decodeBuffer(inputBuffer, buffer);
    }

    public abstract Metadata decodeBuffer(DecoderInputBuffer inputBuffer, ByteBuffer buffer);

    public MetadataDecoder(int i) {
    }
}
