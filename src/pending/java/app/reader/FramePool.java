package app.reader;

import com.talbemex.capture.camera.s_2;
import com.talbemex.capture.camera.t_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FramePool {
  public final ConcurrentLinkedQueue<FrameBuffer> freeBuffers = new ConcurrentLinkedQueue<>();

  public final class FrameBuffer {
    public final ByteBuffer buffer;
    public final t_2[] planes;

    public FrameBuffer(int maxCapacity) {
      // One direct buffer backs the first plane
      buffer = ByteBuffer.allocateDirect(maxCapacity);
      // Up to three planes; planes after the first are created lazily by copyFrame.
      planes = new t_2[3];
      planes[0] = new t_2(buffer, 0, 0);
      planes[1] = null;
      planes[2] = null;
    }

    public final s_2 copyFrame(s_2 frame) {
      Object cameraData = frame.a;
      if (cameraData instanceof t_2[]) {
        t_2[] cameraPlanes = (t_2[]) cameraData;
        for (int i = 0; i < cameraPlanes.length; i++) {
          t_2 source = cameraPlanes[i];
          // Initialize this plane if necessary based on the source plane
          if (planes[i] == null) {
            t_2 plane = new t_2(0);
            plane.a = t_2.a(source.a);
            plane.b = source.b;
            plane.c = source.c;
            planes[i] = plane;
          } else {
            t_2 plane = planes[i];
            // Reuses the existing buffer when it can hold the source; otherwise replaces it.
            if (plane.a != null && source.a != null && plane.a.capacity() >= source.a.capacity()) {
              ByteBuffer target = plane.a;
              ByteBuffer sourceData = source.a;
              ((Buffer) target).rewind();
              ((Buffer) sourceData).rewind();
              target.put(sourceData);
              ((Buffer) target).rewind();
              ((Buffer) sourceData).rewind();
            } else {
              plane.a = t_2.a(source.a);
            }
            plane.b = source.b;
            plane.c = source.c;
          }
        }
        // The returned frame shares this buffer's planes, so a later copyFrame overwrites it.
        return new s_2(planes, frame);

      } else if (cameraData instanceof byte[]) {
        // Copy pixel data
        buffer.put((byte[]) cameraData);
        return new s_2(planes, frame);
      }

      // Null for camera data that is neither plane arrays nor a byte array.
      return null;
    }
  }
}
