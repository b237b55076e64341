/*
 * Feeds raw audio to a native detector and reports its detections. start creates the native handle
 * and a worker thread, and must come first: without a handle, writeAudio logs an error and
 * returns. writeAudio copies bytes into pooled buffers under the shared lock and queues each full
 * buffer as busy. The worker takes busy buffers, passes them to native code and returns them to
 * the free queue. stop joins the worker, recycles every buffer and frees the handle.
 * parseResultString turns a JSON array of detections into registry messages for the weakly held
 * listener.
 */
package com.talbemex.dms.internal.readers.audioreader;

import android.util.Log;

import barcode.gs1.BarcodeData;

import com.talbemex.dms.internal.SdkInitProvider;

import cpm.CpmState;

import scan.engine.DetectorEvent;
import scan.engine.ParameterBag;
import scan.engine.ResultListener;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.Log2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import audio.pool.AudioBufferPool;
import audio.pool.AudioBufferPool.ReadyMarker;
import audio.pool.AudioBufferPool.WriteMarker;
import audio.pool.BufferSource;

import store.DefaultStoreOptions;
import store.StoreTask;

import app.threading.MessageRegistry;
import app.threading.WeakMessageHost;

import app.timing.FrameEvent;
import app.timing.PerfMonitor;
import app.timing.Scheduler;

public class AudioNative extends WeakMessageHost
{
	public Object tag;
	public final WeakReference<ResultListener> listenerRef;
	public final int initMode = 0;
	public final Object lock = new Object();
	public final CpmState currentCpm = new CpmState();

	/**
	 * Zero means not initialized. The field is read and written under lock.
	 */
	public long nativeHandle;
	public WorkerThread workerThread;
	public AudioBufferPool inputQueue;
	/**
	 * The partly filled buffer that the writer owns between calls, or null when a fresh one is
	 * needed.
	 */
	public BufferSource currentBuffer;
	public PerfMonitor tracker;
	/**
	 * Set by the writer when it discards queued audio. feedBuffer clears it with compareAndSet, so
	 * the native reset runs once, before the next buffer.
	 */
	public final AtomicBoolean resetPending = new AtomicBoolean(false);
	public final AtomicBoolean idle = new AtomicBoolean(false);

	private native long nativeInitialize(int initMode);

	private native void nativeDeinitialize(long handle);

	private native void nativeReceiveData(long handle, ByteBuffer buffer, int length);

	private native void nativeReset(long handle);

	private native void nativeSetIdle(long handle, int idle);

	/**
	 * Each entry with a nonzero detect value becomes a BarcodeData from cpm_path. A JSONException
	 * skips the rest of the array.
	 */
	private void parseResultString(String jsonArrayResultString)
	{
		try
		{
			JSONArray resultList = new JSONArray(jsonArrayResultString);
			for (int i = 0; i < resultList.length(); i++)
			{
				JSONObject codec = (JSONObject) resultList.get(i);
				int detect = (codec.getInt("detect"));

				if (detect != 0)
				{
					ParameterBag params = new ParameterBag();
					String cpmPath = codec.getString("cpm_path");

					BarcodeData cpm = new BarcodeData(cpmPath);
					MessageRegistry registry = new MessageRegistry();
					// Compared with the previous detection before currentCpm is overwritten, so
					// the same value seen twice is flagged as not new the second time.
					boolean newReading = !cpm.equals(currentCpm.cpm);
					currentCpm.cpm = cpm;
					registry.add(cpm, params, newReading);

					ResultListener listener = listenerRef.get();
					// The listener is weakly held. If it has been collected, nothing is posted,
					// but currentCpm is still updated.
					if (listener != null)
					{
						// Hand the registry's pending results to the store executor
						ArrayList results = registry.results;
						if (results != null)
						{
							DefaultStoreOptions store = DefaultStoreOptions.instance();
							StoreTask task = new StoreTask(store, results);
							store.executor.execute(task);
						}
						HandlerMessage message = new HandlerMessage(listener, registry, DetectorEvent.Kind.Audio);
						handler.obtainMessage(1, message).sendToTarget();
					}
				}
			}
		}
		catch (JSONException e)
		{
			Log.e("AudioNative", "Invalid JSON data returned from native detector");
		}
	}

	public AudioNative(ResultListener listener) throws UnsatisfiedLinkError, SecurityException
	{
		this.listenerRef = new WeakReference<>(listener);
		Log2.getInstance().loadLibrary(SdkInitProvider.instance.context, "AudioWatermark");
	}

	public final void start()
	{
		tracker = Scheduler.instance().createMonitor("AudioNative", Scheduler.ScheduleType.Audio, false, Scheduler.ScheduleMode.Realtime);
		synchronized (lock)
		{
			// A repeated start with a live handle creates no second worker or handle.
			if (nativeHandle == 0)
			{
				nativeHandle = nativeInitialize(initMode);
				if (nativeHandle != 0)
				{
					// The pool is kept across stop and start, so buffers are reused.
					if (inputQueue == null )
					{
						inputQueue = new AudioBufferPool(new BufferAllocator());
					}
					workerThread = new WorkerThread(new FeedLoop());
					workerThread.setPriority(Thread.MAX_PRIORITY);
					workerThread.start();
				}
				else
				{
					Log.e("AudioNative", "Native code initialization failed");
				}
			}
		}
	}

	public final void stop()
	{
		synchronized (lock)
		{
			if (nativeHandle != 0)
			{
				Thread workerThread = this.workerThread;
				// Interrupting ends FeedLoop either through the Thread.interrupted check or
				// because take throws, which the loop treats as a reason to exit.
				workerThread.interrupt();
				// The join is retried until the worker has exited, so no native call can run after
				// nativeDeinitialize below.
				while (true)
				{
					try
					{
						workerThread.join();
						break;
					}
					catch (InterruptedException ie)
					{
					}
				}
				// The partial buffer is queued and then every busy buffer is moved back to free,
				// leaving the whole pool free for the next start.
				if (currentBuffer != null)
				{
					inputQueue.writeMarker.pool.busyBuffers.add(currentBuffer);
				}
				currentBuffer = null;
				inputQueue.busyBuffers.drainTo(inputQueue.freeBuffers);
				nativeDeinitialize(nativeHandle);
				nativeHandle = 0;
				Scheduler.instance().release(tracker);
			}
		}
	}

	/**
	 * Copies the first available bytes of data. Example with 4096-byte buffers: the current buffer
	 * is at position 1000 and available is 5000. The first pass copies 3096, fills the buffer and
	 * queues it. The second pass takes a fresh buffer and copies 1904, which stays current.
	 */
	public final void writeAudio(int available, byte[] data)
	{

		FrameEvent signature = new FrameEvent(0L, FrameEvent.EventKind.Buffering);
		synchronized (lock)
		{
			if (nativeHandle == 0)
			{
				Log.e("AudioNative", "native code is not initialized!");
				tracker.record(signature);
				return;
			}

			int currentIndex = 0;
			WriteMarker marker = inputQueue.writeMarker;
			while (available > 0)
			{
				// A fresh buffer is cleared so its position starts at 0 and its whole capacity can
				// be filled.
				if (currentBuffer == null)
				{
					currentBuffer = marker.pool.freeBuffers.poll();
					if (currentBuffer != null)
					{
						Buffer b = currentBuffer.obtainBuffer();
						b.clear();
					}
				}

				// Out of free buffers: recycle the queued ones and have the detector reset
				while (currentBuffer == null)
				{
					// Unprocessed queued audio is dropped to free space, and the detector is told
					// to reset. The loop repeats until a free buffer is available.
					resetPending.set(true);
					inputQueue.busyBuffers.drainTo(inputQueue.freeBuffers);
					currentBuffer = marker.pool.freeBuffers.poll();
				}

				ByteBuffer buffer = currentBuffer.obtainBuffer();
				int remaining = buffer.capacity() - buffer.position();
				int toCopy = remaining > available ? available : remaining;
				buffer.put(data, currentIndex, toCopy);
				// Only full buffers go to the consumer. A partial buffer waits for the next call.
				if (buffer.position() == buffer.capacity())
				{
					marker.pool.busyBuffers.add(currentBuffer);
					currentBuffer = null;
				}
				currentIndex += toCopy;
				available -= toCopy;
			}
		}
		tracker.record(signature);
	}

	public final class FeedLoop implements Runnable
	{
		@Override
		public final void run()
		{
			ReadyMarker readMarker = inputQueue.readMarker;
			while (!Thread.interrupted())
			{
				try
				{
					AudioNative.feedBuffer(AudioNative.this, readMarker);
				}
				catch (Exception e)
				{
					break;
				}
			}
		}
	}

	/** Grab the next buffer from the busy buffer pool and pass it to the native detector */
	public static void feedBuffer(AudioNative an, ReadyMarker readMarker) throws Exception
	{
		FrameEvent take = new FrameEvent(0L, FrameEvent.EventKind.Waiting);
		// Blocks until the writer queues a buffer.
		BufferSource bs = readMarker.pool.busyBuffers.take();
		ByteBuffer buffer = bs.obtainBuffer();
		// Rewinding sets the position to 0, so remaining equals the buffer's limit.
		buffer.rewind();

		if (an.resetPending.compareAndSet(true, false))
		{
			an.nativeReset(an.nativeHandle);
		}

		an.tracker.record(take);
		// Duration in milliseconds of the buffered audio at 32000 bytes per second
		FrameEvent process = new FrameEvent((long)(1000 * (buffer.remaining() / 32000.0f)), FrameEvent.EventKind.Reading);
		// The idle flag is passed as 1 or 0 before each buffer.
		an.nativeSetIdle(an.nativeHandle, an.idle.get() ? 1 : 0);
		an.nativeReceiveData(an.nativeHandle, buffer, buffer.remaining());
		an.tracker.record(process);

		// Returned to the free queue only after the native call has consumed it.
		readMarker.pool.freeBuffers.add(bs);
	}

	public static final class WorkerThread extends Thread
	{
		public WorkerThread(Runnable r)
		{
			super(r);
		}
	}

	/** Allocator handed to the {@link AudioBufferPool}. */
	public static final class BufferAllocator
	{
	}

	/** BufferSource backed by a single 4096-byte direct buffer. */
	public static final class DirectBuffer extends BufferSource
	{
		public final ByteBuffer buffer = ByteBuffer.allocateDirect(4096);

		@Override
		public final ByteBuffer obtainBuffer() { return buffer; }
	}

}
