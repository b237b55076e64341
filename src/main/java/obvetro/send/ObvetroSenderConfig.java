/*
 * Holds the send url used as worker input, the scheduled executor stored as a plain Executor, and
 * a mutable active flag.
 */
package obvetro.send;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ObvetroSenderConfig {

    public final Executor executor;
    public final String url;
    public boolean active;

    public ObvetroSenderConfig(String url, ScheduledExecutorService scheduledExecutorService) {
        this.url = url;
        this.executor = scheduledExecutorService;
    }
}
