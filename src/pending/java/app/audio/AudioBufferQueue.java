/*
 * Copies incoming audio buffers and processes the copies on a dedicated HandlerThread, recycling
 * them through a shared pool. accept takes a pooled buffer or allocates one, copies the data and
 * position, and posts it as message 1. The worker's handler passes it on under the reader state's
 * lock, then returns it to freeBuffers. Until the worker's looper is prepared, copies go straight
 * back to the pool and their data is dropped.
 */
package app.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.talbemex.dms.internal.readers.audioreader.AudioNative;
import com.talbemex.dms.readers.ReaderException;

import reader.ReaderCallback;
import reader.ReaderState;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioBufferQueue implements BufferSink {
    /**
     * Pool shared by the producer thread and the worker thread, hence the copy-on-write list.
     */
    public final CopyOnWriteArrayList<ByteBuffer> freeBuffers;
    public final com.talbemex.capture.audio.a_2 capture;
    public WorkerThread worker;

    public final class WorkerThread extends HandlerThread {
        /**
         * Set only after handler is assigned, so a caller that sees true also sees a usable
         * handler.
         */
        public volatile boolean ready = false;
        public Handler handler;

        public WorkerThread() {
            super("handler");
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        ByteBuffer buffer = (ByteBuffer) msg.obj;

                        com.talbemex.capture.audio.a_2 capture = AudioBufferQueue.this.capture;
                        ReaderCallback callback = capture.d;

                        if (callback != null) {
                            try {
                                ReaderState readerState = callback.state;
                                readerState.lock.lock();
                                try {
                                    if (buffer.getInt(0) == 0) {
                                        // the value is read but not used
                                        buffer.getLong(0);
                                    }
                                    AudioNative audio = readerState.audio;
                                    if (audio != null) {
                                        audio.a(buffer.position(), buffer.array());
                                    }
                                } finally {
                                    readerState.lock.unlock();
                                }
                            } catch (ReaderException ignored) {
                            }
                        }

                        // The buffer goes back to the pool after the callback, also when the
                        // callback is absent or throws ReaderException.
                        AudioBufferQueue.this.freeBuffers.add(buffer);
                    } else {
                        super.handleMessage(msg);
                    }
                }
            };

            ready = true;
        }
    }

    public AudioBufferQueue(com.talbemex.capture.audio.a_2 capture) {
        this.capture = capture;
        freeBuffers = new CopyOnWriteArrayList<ByteBuffer>();
        worker = new WorkerThread();
        worker.start();
    }

    @Override
    public void accept(ByteBuffer buffer) {
        ByteBuffer destBuffer = null;
        // An empty pool makes the removal throw, leaving destBuffer null.
        try { destBuffer = freeBuffers.remove(0); } catch (ArrayIndexOutOfBoundsException ignored) { }
        // A pooled buffer smaller than the incoming one is discarded, not returned, and a fresh
        // buffer of the needed size is allocated.
        if (destBuffer != null && destBuffer.capacity() < buffer.capacity()) {
            destBuffer = null;
        }

        if (destBuffer == null) {
            destBuffer = ByteBuffer.allocateDirect(buffer.capacity());
        }

        byte[] src = buffer.array();
        byte[] dest = destBuffer.array();
        // The whole capacity is copied regardless of position or limit, and the source position is
        // mirrored so the worker reads from the same offset.
        System.arraycopy(src, buffer.arrayOffset(), dest, 0, buffer.capacity());
        destBuffer.position(buffer.position());

        if (worker.ready) {
            Handler handler = worker.handler;
            Message msg = handler.obtainMessage(1, destBuffer);
            msg.sendToTarget();
        } else {
            freeBuffers.add(destBuffer);
        }
    }
}
