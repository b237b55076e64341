/*
 * Copies a byte range between ByteBuffers at absolute offsets, without moving either buffer's
 * position or limit.
 */
package nio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.JvmInline;

@JvmInline
public final class BufferCopier {
    public static final ByteBuffer EMPTY = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);

    public static final void copyRange(ByteBuffer source, ByteBuffer target, int sourceOffset, int length, int targetOffset) {
        // The array fast path needs writable heap buffers, because array() and arrayOffset() throw
        // on read-only ones.
        if (source.hasArray() && target.hasArray() && !source.isReadOnly() && !target.isReadOnly()) {
            System.arraycopy(source.array(), source.arrayOffset() + sourceOffset, target.array(), target.arrayOffset() + targetOffset, length);
            return;
        }
        // The fallback works on duplicates. For example, sourceOffset 4, length 3 and targetOffset
        // 0 copy source bytes 4 to 6 into target bytes 0 to 2.
        ByteBuffer sourceView = source.duplicate();
        ((Buffer) sourceView).position(sourceOffset);
        ((Buffer) sourceView).limit(sourceOffset + length);
        ByteBuffer targetView = target.duplicate();
        ((Buffer) targetView).position(targetOffset);
        targetView.put(sourceView);
    }
}
