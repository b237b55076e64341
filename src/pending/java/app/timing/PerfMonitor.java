/*
 * Collects frame events into a locked queue and periodically summarizes them. record stamps each
 * event, appends it and interrupts the scheduler thread if it is waiting. collect sums the events
 * inside a recent window into a Totals with a comma-separated summary row, reports six registered
 * stats for non-audio kinds, and moves the skip rate one step toward the selected tier's bounds.
 * It then drops entries older than the window from the front of the queue. The TIERS table is
 * indexed by ScheduleMode ordinal.
 */
package app.timing;

import java.util.Locale;

public final class PerfMonitor {
	/**
	 * Each row is given as minRate, threshold, maxRate, which differs from the field order; the
	 * constructor requires exactly one row per ScheduleMode value.
	 */
	public static final Tier[] TIERS = { //
		new Tier(0, 1.20f, 0),

		new Tier(1, 0.8f, 4),

		new Tier(2, 0.75f, 6),

		new Tier(3, 0.4f, 8),

		new Tier(0, 0.0f, 0),

		new Tier(2, 1.0f, 2),
	};

	public static final class Tier {
		public final int minRate;
		public final int maxRate;
		public final float threshold;

		public Tier(int minRate, float threshold, int maxRate) {
			this.minRate = minRate;
			this.maxRate = maxRate;
			this.threshold = threshold;
		}
	}

	public final String label;
	public final Scheduler.ScheduleType kind;
	public final EventQueue queue = new EventQueue();
	public boolean enabled;
	public final int tierIndex;
	public final Scheduler.ScheduleMode tier;
	/**
	 * Stays within the tier's minRate and maxRate because collect changes it by at most one per
	 * call.
	 */
	public int rate;
	public final Stats.Reporter reporter;
	public final Scheduler worker;

	public final int readStat;
	public final int droppedSchedulerStat;
	public final int droppedPerfStat;
	public final int perfRateStat;
	public final int perfTargetStat;
	public final int skipRateStat;
	public int frameCount;
	public int readCount;

	public PerfMonitor(String label, Scheduler.ScheduleType kind, boolean enabled, Scheduler.ScheduleMode tier, Stats.Reporter reporter) {
		if (Scheduler.ScheduleMode.values().length != TIERS.length) {
			throw new AssertionError("Mismatched array");
		}
		this.label = label;
		this.kind = kind;
		this.enabled = enabled;
		this.tier = tier;
		this.tierIndex = tier.ordinal();
		// The rate always starts at the tier's lower bound.
		this.rate = TIERS[tierIndex].minRate;
		this.reporter = reporter;
		readStat = reporter.register(label + " Read");
		droppedSchedulerStat = reporter.register(label + " Dropped - scheduler");
		droppedPerfStat = reporter.register(label + " Dropped - perf");
		perfRateStat = reporter.register(label + " Perf Rate");
		perfTargetStat = reporter.register(label + " Perf Target");
		skipRateStat = reporter.register(label + " Skip Rate");
		worker = Scheduler.getInstance();
	}

	/** Stamps and queues the event, returning its duration. */
	public final long record(FrameEvent event) {
		long nowMillis;

		event.timeMillis = nowMillis = System.currentTimeMillis();
		// Before this call durationMillis must hold the start time; it is replaced by the elapsed
		// time, so a start of 1200 recorded at 1500 gives 300.
		event.durationMillis = nowMillis - event.durationMillis;
		synchronized (queue.lock) {
			queue.entries.add(event);
		}
		// Wake the worker thread if it is waiting
		if (worker.waiting != 0) {
			worker.thread.interrupt();
		}
		return event.durationMillis;
	}

	/** Summarizes the events of the last window of time, reports the stats and adjusts the skip rate. */
	public final Totals collect(long window) {
		Totals result;
		long now;
		long startMillis;
		long lag;
		StringBuilder sb;

		result = new Totals();
		sb = new StringBuilder();
		synchronized (queue.lock) {
			now = System.currentTimeMillis();
			// Taking the later of the window start and the first entry's time shortens the span
			// when the queue holds less history than the window.
			startMillis = Math.max(now - window, queue.entries.isEmpty() ? 0 : ((FrameEvent) queue.entries.get(0)).timeMillis);
			int i;
			int c;
			// c counts the entries that add a lag and size pair, which are used to pad the row to
			// a fixed width.
			for (c = i = 0; i < queue.entries.size(); ++i) {
				FrameEvent event = (FrameEvent) queue.entries.get(i);
				if (event.timeMillis < startMillis) {
					continue;
				}
				lag = -1;
				switch (event.kind) {
					case Acquired:
						lag = 0;
						++c;
						++result.droppedScheduler;
					break;
					case Dropped:
						lag = 0;
						++c;
						++result.droppedPerf;
					break;
					case Finished:
						result.durationSum += event.durationMillis;
						lag = event.durationMillis;
						++c;
						++result.readCount;
					break;
					case Available:
						// Available events add their durationMillis to sizeSum and add no lag
						// column.
						result.sizeSum += event.durationMillis;
						break;
					default:
					break;
				}
				if (lag != -1) {
					if (sb.length() != 0) {
						sb.append(", ");
					}
					sb.append(lag).append(", ").append(event.size);
				}
				// Every event in the window adds its size to samples, whichever kind it is.
				result.samples += event.size;
			}
			// Line up columns with each other
			for (; c < 30; ++c) {
				// Each missing entry adds two empty columns, up to 30 entries; rows with 30 or
				// more get no padding.
				sb.append(",,");
			}
			result.span = now - startMillis;
			sb.append(", ").append(result.durationSum).append(", ").append(result.sizeSum).append(", ").append(result.samples);
			sb.append(", ").append(result.span);
			result.summary = sb.toString();
		}
		Tier tier = TIERS[tierIndex];
		int maxRate = tier.maxRate;
		int minRate = tier.minRate;
		float threshold = tier.threshold;
		// Audio kinds skip both the extra summary fields and the stat reports, but their rate is
		// still adjusted below.
		if (kind != Scheduler.ScheduleType.Audio) {
			if (result.readCount != 0) {
				result.summary = String.format(Locale.US, "%s, %.2f, %d", result.summary, result.average(), rate);
			}
			reporter.report(result.readCount, readStat);
			reporter.report(result.droppedPerf, droppedSchedulerStat);
			reporter.report(result.droppedScheduler, droppedPerfStat);
			reporter.report(result.average(), perfRateStat);
			reporter.report(threshold, perfTargetStat);
			reporter.report(rate, skipRateStat);
		}
		// When the average exceeds the threshold the rate rises by one, otherwise it falls by one;
		// for example, tier 1 with an average of 1.5 and a rate of 2 moves the rate to 3.
		if (result.average() > threshold) {
			if (rate < maxRate) {
				++rate;
			}
		} else if (rate > minRate) {
			--rate;
		}
		// Removes all entries before the cutoff time
		boolean done;
		FrameEvent event;
		long cutoffMillis;

		cutoffMillis = System.currentTimeMillis() - window;
		synchronized (queue.lock) {
			// Pops entries from the head until one is at or after the cutoff, which assumes the
			// entries are in time order.
			for (done = false; !done && queue.entries.size() != 0;) {
				event = (FrameEvent) queue.entries.remove(0);
				if (event.timeMillis < cutoffMillis) {
					continue;
				}
				done = true;
				// The first entry that is still recent enough goes back to the front, so it is
				// kept.
				queue.entries.add(0, event);
			}
		}
		return result;
	}
}
