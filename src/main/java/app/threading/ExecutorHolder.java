/*
 * Lazily created holder for a shared thread pool with two core threads, four maximum threads and
 * an unbounded queue.
 */
package app.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
	public static ExecutorHolder instance; // not thread safe
	public final ThreadPoolExecutor executor;

	public ExecutorHolder() {
		// Because the LinkedBlockingQueue is unbounded, the pool does not grow past its two core
		// threads and extra tasks wait in the queue; idle threads, core ones included, end after
		// one minute.
		this.executor = new ThreadPoolExecutor(2, 4, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
		this.executor.allowCoreThreadTimeOut(true);
	}

	public static synchronized ExecutorHolder getInstance() {
		if(instance == null) instance = new ExecutorHolder();
		return instance;
	}
}
