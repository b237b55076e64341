package app.reader;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.Trace;
import android.util.Log;

import app.threading.MessageRegistry;
import app.timing.EventQueue;
import app.timing.FrameEvent;
import app.timing.PerfMonitor;
import app.timing.Scheduler;

import com.talbemex.capture.camera.q_2;
import com.talbemex.capture.camera.r_2;
import com.talbemex.capture.camera.s_2;
import com.talbemex.dms.readers.ReaderException;

import filter.FrameFilter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import region.Roi;

import support.BufferPool;
import support.ConfigProperty;
import support.ReaderBuffers;

/** Base class for readers. */
public abstract class BaseReader {
  /**
   * Holds one frame handed off from readFrame to the async read thread.
   */
  public static final class PendingFrame {
    public final MessageRegistry frame;
    public final s_2 region;
    public final int imageType;

    public PendingFrame(MessageRegistry frame, s_2 region, int imageType) {
      this.frame = frame;
      this.region = region;
      this.imageType = imageType;
    }
  }

  public final class ReadThread implements Runnable {
    public boolean stopped;
    public PendingFrame pendingFrame;
    public Semaphore doneSignal;

    @Override
    public final void run() {
      // stopped is checked only between frames; stop() also interrupts the blocked acquire.
      while (!stopped) {
        try {
          frameReady.acquire();
          String tag = name + " async read";
          Trace.beginSection(tag);
          decodeFrame(
              pendingFrame.frame, pendingFrame.region, pendingFrame.imageType, false /*flippedY*/);
          Trace.endSection();
          // Clearing pendingFrame tells readFrame the worker can take a new frame.
          pendingFrame = null;
        } catch (InterruptedException ex) {
          String readerName = name;
        } finally {
          // Released after every pass, including interruption, so waiters on doneSignal are not
          // stranded.
          doneSignal.release();
        }
      }
    }
  }

  public final String name;
  public final Scheduler.ScheduleType type;
  public final boolean asyncEnabled;

  public boolean scheduled = true;
  public PerfMonitor session;

  // Frame data
  public int imageTypeCode;
  public final FrameFilter filter;
  public long lastFrameTime;
  public Roi roi;
  public long frameIntervalMs;
  public final BufferPool bufferPool = new BufferPool();
  public final ReaderBuffers.BufferSpec[] bufferSpecs;

  // Async task support
  public Thread readThread = null;
  public ReadThread readTask = null;
  public Semaphore frameReady;

  /**
   * @param name Reader name
   * @param type Reader type
   * @param imageType Default image type
   * @param options Configuration options
   * @param scheduleMode Scheduling mode
   * @param bufferSpecs Buffer specifications
   */
  public BaseReader(
      String name,
      Scheduler.ScheduleType type,
      int imageType,
      ConfigProperty options,
      Scheduler.ScheduleMode scheduleMode,
      ReaderBuffers.BufferSpec[] bufferSpecs)
      throws UnsatisfiedLinkError, SecurityException {
    this.name = name;
    this.type = type;
    imageTypeCode = imageType;
    filter = new FrameFilter();
    this.scheduleMode = scheduleMode;
    // Always true here, so start2 always creates the read thread.
    asyncEnabled = true;

    this.bufferSpecs = bufferSpecs;
    // Default ROI covers the full frame in normalized coordinates, 0..1 on both axes.
    roi = new Roi(new RectF(0, 0, 1, 1), 0);

    // access config properties
    featureOne = ConfigProperty.isEnabled(options, OPTION_KEY_1, OPTION_VALUE_1);
    focusCheckEnabled = ConfigProperty.isEnabled(options, "OptionEntry9", "1");
  }

  /** Returns the native code for the image type. */
  public static int toNativeImageType(r_2 frameFormat) {
    // Maps format ordinals 0..3 to native codes 1, 4, 5 and 6; any other ordinal throws.
    switch (frameFormat.ordinal()) {
      case 0:
        return 1;
      case 1:
        return 4;
      case 2:
        return 5;
      case 3:
        return 6;
    }

    String error = "Invalid parameter (imageType) passed to readMark";

    Log.e("BaseNativeReader", error);
    throw new InvalidParameterException(error);
  }

  /** Returns whether any of the points lies within the width x height area. */
  public static boolean anyPointInBounds(ArrayList points, int width, int height) {
    for (Point point : (ArrayList<Point>) points) {
      // Bounds are half-open: x must be in [0, width) and y in [0, height).
      if (point.x >= 0 && point.x < width && point.y >= 0 && point.y < height) {
        return true;
      }
    }

    return false;
  }

  public void setRoi(Roi roi) {
    this.roi = roi;
  }

  public void start2() throws ReaderException {
    // Frame interval for 60 fps: 1000 / 60 = 16 ms in integer division.
    frameIntervalMs = 1000L / 60;
    Scheduler scheduler = Scheduler.getInstance();
    session = scheduler.openSession(name, type, scheduled, scheduleMode);

    if (!asyncEnabled) {
      return;
    }

    // Starts with zero permits so the worker waits until readFrame posts a frame.
    frameReady = new Semaphore(0);
    readTask = new ReadThread();
    readThread = new Thread(readTask);
    readThread.start();
  }

  public void stop() {
    if (session != null) {
      Scheduler.getInstance().closeSession(session);
    }
    if (readTask != null) {
      readTask.stopped = true;
      // Interrupt wakes the worker from frameReady.acquire so it can see stopped.
      readThread.interrupt();
      try {
        // Waits up to one second; the thread may still be running afterwards.
        readThread.join(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      readTask = null;
      readThread = null;
    }
  }

  public final void readFrame(MessageRegistry frame, s_2 region, int imageType) {
    if (asyncEnabled && readTask != null) {
      // If reader is busy with previous frame, drop this one
      if (readTask.pendingFrame != null) {
        String.format("Dropping frame : %d, type = %s", imageType, region.e.toString());
        PerfMonitor session = this.session;
        if (session != null) {
          FrameEvent event =
              new FrameEvent(frameIntervalMs, FrameEvent.DropReason.Dropped_Scheduler, 0);
          EventQueue events = session.events;
          synchronized (events.lock) {
            events.items.add(event);
          }
          session.frameCount++;
        }
        // Signals completion for the dropped frame so waiters are not blocked.
        readTask.doneSignal.release();
        return;
      }

      readTask.pendingFrame = new PendingFrame(frame, region, imageType);
      // Publishes the frame only after pendingFrame is set, so the worker never reads null.
      frameReady.release();
    } else {
      Trace.beginSection(name + " sync read");
      // Synchronous path passes region's flip flag; the async path always passes false.
      decodeFrame(frame, region, imageType, region.f);
      Trace.endSection();
    }
  }

  public abstract void decodeFrame(
      MessageRegistry frame, s_2 region, int imageType, boolean flippedY);

  public final boolean shouldProcessFrame() {
    PerfMonitor session = this.session;
    boolean notFocusing = true;
    boolean shouldProcess;
    if (session != null && session.enabled) {
      if (session.scheduleMode != Scheduler.ScheduleMode.NonScheduled) {
        int frameCount = session.frameCount;
        // With frameSkip 2, a frame is processed only when at least 3 frames passed since the last
        // one.
        int sinceLastProcessed = frameCount - session.lastProcessedFrame;
        int frameSkip = session.frameSkip;
        if (sinceLastProcessed <= frameSkip && frameSkip != 0) {
          shouldProcess = false;
        } else {
          session.lastProcessedFrame = frameCount;
          shouldProcess = true;
        }
        // frameCount advances for every call in scheduled mode, processed or not.
        session.frameCount = frameCount + 1;
      } else {
        shouldProcess = true;
      }
    } else {
      shouldProcess = true;
    }
    // If the camera is currently focusing, skip the frame.
    if (shouldProcess && focusCheckEnabled) {
      q_2 currentCamera = q_2.f;
      if (currentCamera != null) {
        // Skip frames while the current camera is focusing; with no camera the check is skipped.
        notFocusing = !(currentCamera.d == q_2.a_2.Focusing);
        shouldProcess = notFocusing;
      }
    }
    if (!shouldProcess) {
      FrameEvent.DropReason reason =
          notFocusing ? FrameEvent.DropReason.Dropped_Scheduler : FrameEvent.DropReason.Dropped_Perf;
      FrameEvent event = new FrameEvent(frameIntervalMs, reason, 0);
      // Reached only when shouldProcess is false, which requires a non-null session or a focusing
      // drop.
      EventQueue events = session.events;
      synchronized (events.lock) {
        events.items.add(event);
      }
    }
    return shouldProcess;
  }

  public final boolean featureOne;

  // Options
  private static final String OPTION_KEY_1 = "OptionEntry7";
  private static final String OPTION_VALUE_1 = "1";

  // To determine if checks for focus state be done prior to frame processing.
  public final boolean focusCheckEnabled;

  public Scheduler.ScheduleMode scheduleMode;
}
