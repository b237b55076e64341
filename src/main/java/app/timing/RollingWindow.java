/*
 * Keeps timestamped Totals entries under a lock and, on request, adds up those inside a recent
 * time window into one fresh Totals.
 */
package app.timing;

import java.util.ArrayList;

public final class RollingWindow {
	public final ArrayList entries = new ArrayList();
	public final Object lock = new Object();

	public RollingWindow() {
	}

	public final Totals snapshot(long windowMillis) {
		Totals result;
		long startMillis;
		long now;

		result = new Totals();
		synchronized (lock) {
			now = System.currentTimeMillis();
			// The start is the later of now minus the window and the first entry's time; for
			// example, with now 5000, window 1000 and the first entry at 4600, the start is 4600
			// and the span is 400.
			startMillis = Math.max(now - windowMillis, entries.isEmpty() ? 0 : ((Stamp) entries.get(0)).timeMillis);
			for (int i = 0; i < entries.size(); ++i) {
				Stamp stamp = (Stamp) entries.get(i);
				if (stamp.timeMillis >= startMillis) {
					result.accumulate(stamp.totals, false);
				}
			}
			result.span = now - startMillis;
		}
		return result;
	}

	public final class Stamp {
		public final long timeMillis;
		public final Totals totals;

		public Stamp(Totals totals) {
			this.timeMillis = System.currentTimeMillis();
			this.totals = totals;
		}
	}
}
