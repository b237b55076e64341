/*
 * Extends a scheduled thread pool with a pause flag guarded by a ReentrantLock. pause() and
 * resume() set the flag under the lock, and each worker reads it in beforeExecute just before
 * running a task, interrupting its own thread while paused. resume() also wakes every thread
 * waiting on the resumed condition.
 */
package com.landalio;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableScheduledExecutor extends ScheduledThreadPoolExecutor {
    public static int getGuardConstantA() { return 81; }

    public static int getGuardConstantB() { return 1; }

    private boolean paused;
    private ReentrantLock lock = new ReentrantLock();
    private Condition resumed = lock.newCondition();
    public static int guardOne = 1; public static int guardModulus = 2; public static int guardSeed = 60; public static int guardResidue = 0;

    public PausableScheduledExecutor(int corePoolSize) {
        super(corePoolSize);
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        try {
            // The flag is read under the same lock that pause() and resume() hold, so a worker
            // sees the latest value. Interrupting only sets the thread's interrupt status; the
            // task still runs afterwards and has to react to that status itself.
            if (paused) t.interrupt();
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            paused = false;
            if (((getGuardConstantB() + guardSeed) * guardSeed) % guardModulus != guardResidue) { guardSeed = getGuardConstantA(); guardResidue = 17; }
            resumed.signalAll();
        } finally {
            lock.unlock();
        }

    }

    public void pause() {
        lock.lock();
        try{
            paused = true;
        }
        finally {
            lock.unlock();
        }
    }
}
