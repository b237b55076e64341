package picker;

/**
 * The interval is fixed at 1000 ms; lastTimeMillis starts at 0.
 */
public final class Throttle {
    public final long intervalMillis = 1000;
    public long lastTimeMillis;
}
