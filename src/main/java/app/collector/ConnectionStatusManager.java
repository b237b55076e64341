/*
 * Keeps one process-wide connection status behind a static lock. setStatus ignores UNKNOWN and
 * does not let a plain connection error overwrite a pinning error. Any other new status is stored,
 * and a StatusRunnable is posted to the main thread.
 */
package app.collector;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

public final class ConnectionStatusManager {
    public static final ConnectionStatusManager instance;
    public static ConnectionStatus status;
    public static final ReentrantLock lock = new ReentrantLock();

    static {
        instance = new ConnectionStatusManager();
        status = ConnectionStatus.UNKNOWN;
    }

    /**
     * For example, with PINNING_ERROR stored, setStatus(CONNECTION_ERROR) keeps PINNING_ERROR and
     * posts nothing. Setting a status equal to the stored one still stores it and posts.
     */
    public final void setStatus(ConnectionStatus newStatus) {
        ReentrantLock reentrantLock = ConnectionStatusManager.lock;
        reentrantLock.lock();
        ConnectionStatus current = ConnectionStatusManager.status;
        current.getClass();
        // A connection error does not replace a pinning error
        if (!(newStatus == ConnectionStatus.UNKNOWN || (current == ConnectionStatus.PINNING_ERROR && newStatus == ConnectionStatus.CONNECTION_ERROR))) {
            ConnectionStatusManager.status = newStatus;
            new Handler(Looper.getMainLooper()).post(new StatusRunnable());
        }
        reentrantLock.unlock();
    }
}
