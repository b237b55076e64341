/*
 * copyRemaining fills a target from an absolute source offset and advances the target; slice
 * returns a bounded view that shares content.
 */
package nio;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferOps {
    public static final void copyRemaining(ByteBuffer source, ByteBuffer target, int sourceOffset) {
        // The count is the target's remaining space: with position 2 and limit 10, 8 bytes are
        // copied from sourceOffset and the target ends at position 10.
        int remaining = target.remaining();
        if (source.hasArray() && !source.isReadOnly() && target.hasArray() && !target.isReadOnly()) {
            int position = target.position();
            System.arraycopy(source.array(), source.arrayOffset() + sourceOffset, target.array(), target.arrayOffset() + position, remaining);
            ((Buffer) target).position(position + remaining);
            return;
        }
        ByteBuffer sourceView = source.duplicate();
        ((Buffer) sourceView).limit(sourceOffset + remaining);
        ((Buffer) sourceView).position(sourceOffset);
        target.put(sourceView);
    }

    public static final ByteBuffer slice(ByteBuffer buffer, int offset, int length) {
        ByteBuffer view = buffer.duplicate();
        ((Buffer) view).position(offset);
        ((Buffer) view).limit(offset + length);
        return view.slice();
    }
}
