/*
 * Exposes a sampling rate and a timeout in milliseconds.
 */
package app.perf;

public interface PerfConfig {
    float getSampleRate();

    long getTimeoutMs();
}
