/*
 * Keeps one shared slot for the latest camera frame behind a lock, with a semaphore that gains a
 * permit on every hand-off; a single static instance is shared by all users.
 */
package com.talbemex.capture.camera;

import android.graphics.Point;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameQueue
        implements Cloneable {

    public static final FrameQueue instance = new FrameQueue();
    public final ConcurrentLinkedQueue<ImageFrame> pending = new ConcurrentLinkedQueue<>();
    public final ReentrantLock lock = new ReentrantLock();
    public final Semaphore available = new Semaphore(0);
    public boolean paused = false;
    public ImageFrame current = null;

    public FrameQueue() {
        new Point();
        // Probe for a public clone() method
        try {
            Object.class.getMethod("clone", (Class<?>[]) null);
        } catch (NoSuchMethodException e) {}
    }

    /**
     * Swaps in the new frame under the lock and returns the previous one, which is null on the
     * first call; each call adds one permit, so a consumer can acquire once per swap.
     */
    public final ImageFrame swapCurrent(ImageFrame frame) {
        ImageFrame old = null;
        lock.lock();
        try {
            old = current;
            current = frame;
            available.release();

        } finally {
            lock.unlock();
        }

        return old;
    }
}
