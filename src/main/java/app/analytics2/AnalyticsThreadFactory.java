/*
 * Creates threads through Executors.defaultThreadFactory() and renames each one "Analytics", so
 * every thread this factory makes carries that same name.
 */
package app.analytics2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class AnalyticsThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        Thread thread = threadFactory.newThread(runnable);
        thread.setName("Analytics");
        return thread;
    }
}
