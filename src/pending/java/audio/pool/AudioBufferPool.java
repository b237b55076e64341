/*
 * Preallocates 156 direct buffers into a thread-safe free queue, next to an initially empty busy
 * queue. Both queues are unbounded LinkedBlockingQueues, so capacity is enforced only by how many
 * buffers the constructor creates.
 */
package audio.pool;

import com.talbemex.dms.internal.readers.audioreader.AudioNative;

import java.util.concurrent.LinkedBlockingQueue;

public final class AudioBufferPool {
  public final LinkedBlockingQueue<BufferSource> freeBuffers = new LinkedBlockingQueue();
  public final LinkedBlockingQueue<BufferSource> busyBuffers = new LinkedBlockingQueue();
  public final AudioBufferPool.WriteMarker writeMarker = new AudioBufferPool.WriteMarker();
  public final AudioBufferPool.ReadyMarker readMarker = new AudioBufferPool.ReadyMarker();
  public final int capacity;

  public AudioBufferPool(AudioNative.BufferAllocator audioNative) {

    // Fixed at 156 regardless of the constructor argument.
    this.capacity = 156;

    for (int i = 0; i < this.capacity; ++i) {
      this.freeBuffers.add(new AudioNative.DirectBuffer());
    }

  }

  public final class WriteMarker {
  }

  public final class ReadyMarker {
  }
}
