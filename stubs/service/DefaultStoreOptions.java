package service;

import android.util.Log;

/**
 * Stand-in for the Talbemex scanner SDK's licence-usage report task, which can't be had. It sends
 * nothing: it writes the reporter's licence id and chosen service entry to the device log.
 */
public final class DefaultStoreOptions implements Runnable {
    private static final String TAG = "DefaultStoreOptions";

    public final RewardModel reporter;

    public DefaultStoreOptions(RewardModel reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        RewardModel.Entry entry = reporter.selectedEntry;
        Log.i(TAG, "licence " + reporter.licenseId + " in use"
                + (entry == null ? "" : " at " + entry.name + " (" + entry.type.name() + ")"));
    }
}
