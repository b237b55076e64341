package app.collector;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Process-wide connection status, changed only under the shared lock.
 */
public final class ConnectionStatusManager {
    public static final ConnectionStatusManager instance;
    public static GenerateOtpViaEmailCollector status;
    public static final ReentrantLock lock = new ReentrantLock();

    static {
        instance = new ConnectionStatusManager();
        status = GenerateOtpViaEmailCollector.UNKNOWN;
    }

    public final void setStatus(GenerateOtpViaEmailCollector generateOtpViaEmailCollector) {
        ReentrantLock reentrantLock = ConnectionStatusManager.lock;
        // The lock is released without try/finally, so an exception before unlock keeps it held.
        reentrantLock.lock();
        GenerateOtpViaEmailCollector generateOtpViaEmailCollector2 = ConnectionStatusManager.status;
        // Throws NullPointerException if the status was ever null.
        generateOtpViaEmailCollector2.getClass();
        // A connection error does not replace a pinning error
        if (!(generateOtpViaEmailCollector == GenerateOtpViaEmailCollector.UNKNOWN || (generateOtpViaEmailCollector2 == GenerateOtpViaEmailCollector.PINNING_ERROR && generateOtpViaEmailCollector == GenerateOtpViaEmailCollector.CONNECTION_ERROR))) {
            ConnectionStatusManager.status = generateOtpViaEmailCollector;
            // Main thread notification happens only when the status actually changed.
            new Handler(Looper.getMainLooper()).post(new StatusRunnable());
        }
        reentrantLock.unlock();
    }
}
