/*
 * Receives byte buffers from a producer, one call per buffer.
 */
package app.audio;

import java.nio.ByteBuffer;

public interface BufferSink {
    void accept(ByteBuffer byteBuffer);
}
