/*
 * Allocates heap ByteBuffers through the shared INSTANCE; a negative capacity makes
 * ByteBuffer.allocate throw IllegalArgumentException.
 */
package nio;

import java.nio.ByteBuffer;

import kotlin.PublishedApi;

@PublishedApi
public final class BufferFactory {
    public static final BufferFactory INSTANCE = new BufferFactory();

    public BufferFactory() {
    }

    public final ByteBuffer allocate(int capacity) {
        ByteBuffer allocate = ByteBuffer.allocate(capacity);
        ByteBuffer emptyBuffer = BufferCopier.EMPTY;
        return allocate;
    }
}
