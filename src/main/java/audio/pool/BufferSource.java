/*
 * Abstract supplier of a ByteBuffer; the audio pool queues its subclasses.
 */
package audio.pool;

import java.nio.ByteBuffer;

public abstract class BufferSource {
  public abstract ByteBuffer obtainBuffer();
}
