/*
 * Holds a concurrent queue of FrameBuffer objects, each of which copies camera frame data into
 * storage it keeps. A FrameBuffer accepts a frame whose planes are either ImagePlane objects or a
 * raw byte array. Planes are copied one by one, reusing a plane's buffer when it can hold the
 * source and allocating a fresh copy otherwise. A byte array goes into the single direct buffer,
 * and both paths return a new ImageFrame over this object's own planes.
 */
package app.reader;

import com.talbemex.capture.camera.ImageFrame;
import com.talbemex.capture.camera.ImagePlane;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FramePool {
  public final ConcurrentLinkedQueue<FrameBuffer> freeBuffers = new ConcurrentLinkedQueue<>();

  public static final class FrameBuffer {
    public final ByteBuffer buffer;
    public final ImagePlane[] planes;

    public FrameBuffer(int maxCapacity) {
      // One direct buffer backs the first plane
      buffer = ByteBuffer.allocateDirect(maxCapacity);
      // Three plane slots, only the first filled up front; a source frame with more than three
      // planes would index past this array.
      planes = new ImagePlane[3];
      planes[0] = new ImagePlane(buffer, 0, 0);
      planes[1] = null;
      planes[2] = null;
    }

    public final ImageFrame copyFrame(ImageFrame frame) {
      Object cameraData = frame.planes;
      // The frame's planes field may be an ImagePlane array or a byte array; any other type makes
      // this method return null.
      if (cameraData instanceof ImagePlane[]) {
        ImagePlane[] cameraPlanes = (ImagePlane[]) cameraData;
        for (int i = 0; i < cameraPlanes.length; i++) {
          ImagePlane source = cameraPlanes[i];
          // Initialize this plane if necessary based on the source plane
          if (planes[i] == null) {
            ImagePlane plane = new ImagePlane(0);
            plane.buffer = ImagePlane.copyBuffer(source.buffer);
            plane.pixelStride = source.pixelStride;
            plane.rowStride = source.rowStride;
            planes[i] = plane;
          } else {
            ImagePlane plane = planes[i];
            // Copies in place only when both buffers exist and the target is large enough: a
            // 4096-byte target takes a 3000-byte source, while a 5000-byte source forces a fresh
            // copy.
            if (plane.buffer != null && source.buffer != null && plane.buffer.capacity() >= source.buffer.capacity()) {
              ByteBuffer target = plane.buffer;
              ByteBuffer sourceData = source.buffer;
              ((Buffer) target).rewind();
              ((Buffer) sourceData).rewind();
              // Rewinding both buffers first makes the put copy from position zero; rewinding
              // after leaves both readable from the start.
              target.put(sourceData);
              ((Buffer) target).rewind();
              ((Buffer) sourceData).rewind();
            } else {
              plane.buffer = ImagePlane.copyBuffer(source.buffer);
            }
            plane.pixelStride = source.pixelStride;
            plane.rowStride = source.rowStride;
          }
        }
        // Passes this FrameBuffer's own planes array, not the source planes.
        return new ImageFrame(planes, frame);

      } else if (cameraData instanceof byte[]) {
        // Copy pixel data
        ((Buffer) buffer).rewind();
        // Bytes land from position zero; an array longer than maxCapacity makes put throw
        // BufferOverflowException.
        buffer.put((byte[]) cameraData);
        return new ImageFrame(planes, frame);
      }

      return null;
    }
  }
}
