package app.timing;

/**
 * Running counters for one time window. Every field except span and summary is a plain sum, so
 * merging two windows is field-wise addition.
 */
public final class Totals {
	public long samples;
	public long sizeSum;
	public long durationSum;
	public int readCount;
	public int droppedPerf;
	public int droppedScheduler;
	public long span;
	public String summary;

	/** Add the contents of another Totals object to this object. */
	final public void accumulate(Totals other, boolean override) {
		if (override) {
			span = other.span;
		} else {
			span += other.span;
		}
		samples += other.samples;
		sizeSum += other.sizeSum;
		durationSum += other.durationSum;
		readCount += other.readCount;
		droppedPerf += other.droppedPerf;
		droppedScheduler += other.droppedScheduler;
		// With a fresh Totals the left side is null, so the first merge takes the other summary
		// as is; an unset summary on either side is skipped.
		summary = summary == null ? other.summary
				: other.summary == null ? summary : summary + ", " + other.summary;
	}

	final public float average() {
		// Mean duration per sample, with 0 when there are no samples, so an empty window never
		// divides by zero.
		return samples != 0 ? (float) durationSum / samples : 0;
	}
}
