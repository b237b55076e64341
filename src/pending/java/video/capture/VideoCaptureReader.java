/*
 * Runs native frame readers over camera frames and hands their combined results to a listener. The
 * constructor copies string options from the config into engine-wide settings and other
 * singletons, and queues a knowledge-base refresh. Then, under the lock, it clears state and calls
 * initReaders. That method validates the reader type and creates at most one image reader and one
 * barcode reader, all sharing a fresh semaphore. processFrame relies on that setup: it copies
 * non-direct frames into a pooled buffer and dispatches the frame to every reader. It then waits
 * for one permit per reader, optionally stores the frame, and posts the results through a handler;
 * the lock guards frameId, the reader list and the buffer pool.
 */
package video.capture;

import app.quavitia.KbCache;
import scan.engine.CameraArray;
import scan.engine.CaptureReader;
import scan.engine.ConfigProperty;
import scan.engine.ReaderEngine;
import engine.ReaderTypes;
import scan.engine.ResultListener;
import app.kb.KbCacheManager;
import seller.config.KbOptions;
import app.kb.KbRefreshTask;
import app.reader.BaseReader;
import app.reader.FramePool;
import runtime.PendingItemsTask;
import runtime.ReaderRuntime;
import scan.ScanSettings;
import app.threading.MessageRegistry;
import app.threading.WeakMessageHost;
import app.timing.PerfMonitor;
import app.timing.Scheduler;

import android.graphics.Point;
import android.util.Log;

import com.talbemex.capture.camera.j_2;
import com.talbemex.capture.camera.r_2;
import com.talbemex.capture.camera.s_2;
import com.talbemex.capture.camera.t_2;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.readers.barcodereader.ReaderBarcode;
import com.talbemex.dms.internal.readers.imagereader.ReaderTalbemex;
import com.talbemex.dms.readers.ReaderException;

import java.lang.ref.Reference;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;

public final class VideoCaptureReader extends CaptureReader {
    /**
     * Incremented before each frame is dispatched, so the first frame carries id 1; it also keys
     * the cached entry picked up at the start of the next call.
     */
    public int frameId;
    public final ArrayList<BaseReader> readers = new ArrayList<>();
    public final com.talbemex.dms.internal.a_2 resultCache;
    /**
     * Starts with no permits; processFrame waits for one release per reader.
     */
    public Semaphore frameSemaphore;
    /**
     * True when the config value is "0"; processFrame stores frames only while this is false.
     */
    public final boolean frameStorageEnabled;
    public j_2 listener = null;
    /**
     * Copy buffers reused between frames; only touched under the lock.
     */
    public final FramePool bufferPool = new FramePool();

    public VideoCaptureReader(final int type, final ConfigProperty config, final ResultListener resultListener) throws ReaderException {
        super(type, config, resultListener);
        // Set before initReaders runs, so each reader created there is scheduled.
        this.active = true;
        Iterator<BaseReader> iterator = this.readers.iterator();
        while (iterator.hasNext()) {
            final BaseReader next = iterator.next();
            next.scheduled = true;
            final PerfMonitor session = next.session;
            if (session != null) {
                session.enabled = true;
            }
        }
        final ReaderEngine instance = ReaderEngine.getInstance();
        final ConfigProperty property = this.config;
        // Defaults are written first so that options missing or empty in this config leave the
        // engine settings at their defaults.
        final ScanSettings settings = instance.settings;
        settings.optionOne = false;
        settings.kbJson = null;
        settings.optionSix = false;
        final KbCache.Resolution normalResolution = KbCache.Resolution.NormalResolution;
        settings.resolution = normalResolution;
        if (property != null) {
            for (final String key : (Set<String>) property.keys()) {
                final String value = property.getString(key);
                if (value == null || value.isEmpty()) {
                    continue;
                }
                switch (key) {
                    case "QuaviTiaJson":
                        settings.kbJson = value;
                        break;
                    case "OptionEntry2":
                        // Inverted: any non-empty value other than "1" turns optionOne on, and
                        // only "1" turns it off.
                        settings.optionOne = !value.equals("1");
                        break;
                    case "OptionEntry6":
                        settings.optionSix = value.equals("1");
                        break;
                    // Any other value falls back to normal resolution.
                    case "TraditionalBarcodeReadDistance":
                        // Far and full-range reading need the high resolution camera knowledge base.
                        if (value.equals("Distance_Far") || value.equals("Distance_FullRange")) {
                            settings.resolution = KbCache.Resolution.HighResolution;
                        } else {
                            settings.resolution = normalResolution;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        final KbCacheManager instance2 = KbCacheManager.getInstance();
        final ScanSettings settings2 = instance.settings;
        final String kbJson = settings2.kbJson;
        final KbCache.Resolution resolution = settings2.resolution;
        instance2.kbVersion = kbJson;
        instance2.cache.resolution = resolution;
        // The refresh runs on the manager's executor, so it may still be in progress when the
        // constructor returns.
        instance2.executor.execute(new KbRefreshTask(instance2));
        ReaderRuntime.getInstance().featureOne = instance.settings.optionOne;
        Scheduler.getInstance().optionSix = instance.settings.optionSix;
        this.lock.lock();

        try {
            // resultCache is still unset at this point, so this call only stops readers and
            // empties the buffer pool.
            resetState(false);
            if (com.talbemex.dms.internal.a_2.e == null) {
                com.talbemex.dms.internal.a_2.e = new com.talbemex.dms.internal.a_2();
            }
            // A single lazily created static instance, so every capture reader shares the same
            // cache.
            this.resultCache = com.talbemex.dms.internal.a_2.e;
            this.frameId = 0;
            this.frameStorageEnabled = ConfigProperty.matchesValue(this.config, "EnableImageFrameStorage", "0");
            if (KbOptions.instance == null) {
                KbOptions.instance = new KbOptions();
            }
            ((HashMap) this.config.values).put("InternalOption1", Integer.toString(0));
            this.initReaders();
        }
        finally {
            this.lock.unlock();
        }
    }

    /**
     * The constructor calls this with false; passing true also detaches and drops the listener.
     * Readers are then stopped, cached entries cleared and pooled buffers dropped, all under the
     * lock so it cannot interleave with processFrame.
     */
    public final void resetState(final boolean releaseListener) {
        this.lock.lock();

        try {
            if (releaseListener) {
                final j_2 listener = this.listener;
                if (listener != null) {
                    listener.b = null;
                }
                this.listener = null;
            }
            this.clearReaders();
            final com.talbemex.dms.internal.a_2 resultCache = this.resultCache;
            if (resultCache != null) {
                // processFrame adds to this collection under the same monitor, so the clear is
                // synchronized with those additions.
                synchronized (resultCache.a_5) {
                    resultCache.a_5.clear();
                }
                resultCache.b.clear();
            }
            this.bufferPool.freeBuffers.clear();
        }
        finally {
            this.lock.unlock();
        }
    }

    /**
     * Throws ReaderException, without creating readers, when the type lacks image support,
     * includes audio support, or is neither the checked variant nor allowed by OptionEntry4 set to
     * "1".
     */
    public final void initReaders() throws ReaderException {
        // Readers from an earlier setup are stopped first, so calling this again replaces them
        // instead of adding more.
        this.clearReaders();
        if (!ReaderTypes.supports(this.type, ReaderTypes.Kind.ImageReader)) {
            throw new ReaderException(2131952375);
        }
        if (ReaderTypes.supports(this.type, ReaderTypes.Kind.AudioReader)) {
            throw new ReaderException(2131952368);
        }
        if (!ReaderTypes.Variant.Image_Talbemex.matches(this.type) && !ConfigProperty.matchesValue(this.config, "OptionEntry4", "1")) {
            throw new ReaderException(2131952360);
        }
        final ReaderTypes.Variant[] imageVariants = ReaderTalbemex.I;
        int length = imageVariants.length;
        // The break after the first matching variant means at most one image reader is created.
        for (int j = 0; j < length; j++) {
            if (!imageVariants[j].matches(this.type)) {
                continue;
            }
            try {
                this.readers.add(new ReaderTalbemex(this.type, this.config));
            }
            catch (UnsatisfiedLinkError | SecurityException ex) {
                Log.e("VideoCaptureReader", "Unable to load watermark lib", ex);
                throw new ReaderException(2131952374);
            }
            catch (ReaderException ex) {
                String message = ex.getMessage();
                if (message == null) {
                    message = SdkInitProvider.instance.context.getResources().getString(2131952367);
                }
                Log.e("VideoCaptureReader", message, ex);
                throw new ReaderException(message);
            }
            break;
        }
        final ReaderTypes.Variant[] barcodeVariants = ReaderBarcode.A;
        // Always checks exactly the first 12 barcode variants, so that array must hold at least
        // 12; as above, the break limits this to one barcode reader.
        for (int j = 0; j < 12; j++) {
            if (!barcodeVariants[j].matches(this.type)) {
                continue;
            }
            try {
                this.readers.add(new ReaderBarcode(this.type, this.config));
            }
            catch (UnsatisfiedLinkError | SecurityException ex) {
                Log.e("VideoCaptureReader", "Unable to load watermark lib", ex);
                throw new ReaderException(2131952373);
            }
            catch (ReaderException ex) {
                String message = ex.getMessage();
                if (message == null) {
                    message = SdkInitProvider.instance.context.getResources().getString(2131952367);
                }
                Log.e("VideoCaptureReader", message, ex);
                throw new ReaderException(message);
            }
            break;
        }
        if (com.talbemex.dms.internal.a_2.e == null) {
            com.talbemex.dms.internal.a_2.e = new com.talbemex.dms.internal.a_2();
        }
        final com.talbemex.dms.internal.a_2 e2 = com.talbemex.dms.internal.a_2.e;
        e2.b();
        // A fresh semaphore with no permits on each setup, given to every reader's read thread as
        // its done signal, so permits left from an earlier setup cannot satisfy a later frame.
        this.frameSemaphore = new Semaphore(0);
        for (final BaseReader baseReader : this.readers) {
            final Semaphore frameSemaphore = this.frameSemaphore;
            final BaseReader.ReadThread readTask = baseReader.readTask;
            if (readTask != null) {
                readTask.doneSignal = frameSemaphore;
            }
            // Readers follow the capture's active flag, which the constructor sets to true.
            baseReader.scheduled = this.active;
            final PerfMonitor session = baseReader.session;
            if (session != null) {
                session.enabled = this.active;
            }
        }
    }

    /**
     * Holds the lock while the readers run, so calls are serialized and each takes as long as the
     * slowest reader.
     */
    public final void processFrame(s_2 imageFrame) throws ReaderException {
        this.lock.lock();

        try {
            final MessageRegistry messageRegistry = new MessageRegistry();
            final com.talbemex.dms.internal.a_2 resultCache = this.resultCache;
            final int n = this.frameId;
            // Uses frameId before it is incremented, that is, the id of the previous frame: its
            // entry leaves the map and moves into the synchronized collection.
            final CameraArray cameraArray = resultCache.b.remove(Integer.valueOf(n));
            if (cameraArray != null) {
                synchronized (resultCache.a_5) {
                    resultCache.a_5.add(cameraArray);
                }
            }
            FramePool.FrameBuffer frameBuffer;
            // Byte arrays and planes backed by non-direct buffers are copied into a pooled buffer first.
            if (imageFrame.a instanceof byte[] || (imageFrame.a instanceof t_2[] && Arrays.stream((t_2[]) imageFrame.a).anyMatch(imagePlane -> imagePlane.a != null && !imagePlane.a.isDirect()))) {
                // Capacity is the byte array length, or the first plane's buffer capacity, or 0
                // when that buffer is null.
                final int capacity;
                if (imageFrame.a instanceof byte[]) {
                    capacity = ((byte[]) imageFrame.a).length;
                } else if (imageFrame.a instanceof t_2[]) {
                    final Buffer firstBuffer = ((t_2[]) imageFrame.a)[0].a;
                    capacity = firstBuffer != null ? firstBuffer.capacity() : 0;
                } else {
                    capacity = 0;
                }
                final FramePool bufferPool = this.bufferPool;
                // Polls until a buffer large enough is found, and smaller ones taken on the way
                // are dropped from the pool; e.g. with free buffers of 1 MB then 4 MB and a 2 MB
                // frame, the 1 MB one is discarded and the 4 MB one used.
                while (true) {
                    frameBuffer = bufferPool.freeBuffers.poll();
                    if (frameBuffer == null) {
                        frameBuffer = null;
                        break;
                    }
                    if (frameBuffer.buffer.capacity() >= capacity) {
                        break;
                    }
                }
                // An empty pool, or one holding only smaller buffers, leads to a new buffer of
                // exactly the needed capacity.
                if (frameBuffer == null) {
                    frameBuffer = new FramePool.FrameBuffer(capacity);
                }
                final t_2[] planes = frameBuffer.planes;
                for (int length = planes.length, i = 0; i < length; ++i) {
                    final t_2 imagePlane2 = planes[i];
                    // Puts each plane buffer's position back to 0 before copyFrame uses it.
                    if (imagePlane2 != null && imagePlane2.a != null) {
                        ((Buffer) imagePlane2.a).rewind();
                    }
                }
                imageFrame = frameBuffer.copyFrame(imageFrame);
            }
            else {
                frameBuffer = null;
            }
            // Fails before frameId advances, so a frame that cannot be handled consumes no id.
            if (imageFrame == null) {
                throw new ReaderException(2131952359);
            }
            ++this.frameId;
            final Iterator<BaseReader> iterator2 = this.readers.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().readFrame(messageRegistry, imageFrame, this.frameId);
            }
            try {
                // Waits for one permit per reader and returns at once when there are none; an
                // interruption is only logged, and processing continues with whatever results are
                // present.
                this.frameSemaphore.acquire(this.readers.size());
            }
            catch (InterruptedException ex) {
                Log.e("VideoCaptureReader", "NRR: Await interrupted", ex);
            }
            // Frames are stored only when readers produced items, the storage flag is false and
            // the frame is not SENSOR_RAW.
            if (messageRegistry.items != null && !this.frameStorageEnabled && imageFrame.e != r_2.SENSOR_RAW) {
                final int frameId = this.frameId;
                if (com.talbemex.dms.internal.a_2.e == null) {
                    com.talbemex.dms.internal.a_2.e = new com.talbemex.dms.internal.a_2();
                }
                final com.talbemex.dms.internal.a_2 e = com.talbemex.dms.internal.a_2.e;
                e.a(frameId, imageFrame);
            }
            // The pooled buffer goes back for reuse only after every reader has signalled.
            if (frameBuffer != null) {
                this.bufferPool.freeBuffers.add(frameBuffer);
            }
            messageRegistry.point = new Point(imageFrame.b, imageFrame.c);
            final ReaderTypes.Source source = ReaderTypes.Source.Image;
            final Reference<ResultListener> listenerRef = this.listenerRef;
            // Results are posted only while the weakly held listener is still alive; otherwise
            // they are dropped.
            if (listenerRef != null && listenerRef.get() != null) {
                final WeakMessageHost messageHost = this.messageHost;
                final ResultListener resultListener = this.listenerRef.get();
                final ArrayList pendingItems = messageRegistry.pendingItems;
                if (pendingItems != null) {
                    final ReaderRuntime readerRuntime = ReaderRuntime.getInstance();
                    // Pending items are handed to the runtime executor rather than processed here
                    // under the lock.
                    readerRuntime.executor.execute(new PendingItemsTask(readerRuntime, pendingItems));
                }
                final WeakMessageHost.ResultMessage resultMessage = new WeakMessageHost.ResultMessage(resultListener, messageRegistry, source);
                // Message code 1 carries the listener, registry and source, so the listener runs
                // on the handler's thread rather than the caller's.
                messageHost.handler.obtainMessage(1, resultMessage).sendToTarget();
            }
        }
        finally {
            this.lock.unlock();
        }
    }

    /**
     * Stops every reader before emptying the list, so no dropped reader keeps running.
     */
    public final void clearReaders() {
        final Iterator<BaseReader> iterator = this.readers.iterator();
        while (iterator.hasNext()) {
            iterator.next().stop();
        }
        this.readers.clear();
    }
}
