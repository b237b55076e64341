/*
 * Holds an immutable pair of start and end long positions.
 */
package app.io.buffer;

public final class Span {

    public final long start;
    public final long end;

    public Span(long start, long end, int mask) {
        this.start = start;
        this.end = end;
    }
}
