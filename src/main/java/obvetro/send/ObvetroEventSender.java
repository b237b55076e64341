/*
 * Reads the current WorkManager work list from a future, cancels stale send work and enqueues one
 * fresh ObvetroEventWorker request. Work counts as stale when it is enqueued or blocked and has
 * already run at least once or carries the random-delay tag. If nothing stale was found but some
 * work is still pending, run returns without enqueuing. The new request carries the url and retry
 * limit as input, a delay from the batch wait setting, and exponential backoff.
 */
package obvetro.send;

import android.content.Context;

import analytics2.AnalyticsConfig;

import androidx.work.Data;

import androidx.work.Logger;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;

import glass.platform.analytics.obvetro.send.ObvetroEventWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import logging.Logger3;

/**
 * Runnable that replaces pending Obvetro send work with one new WorkManager request, optionally
 * with a randomized delay.
 */
public final class ObvetroEventSender implements Runnable {

    /**
     * Future of the WorkInfo list to inspect; get() blocks run until it completes.
     */
    public final ListenableFuture workInfosFuture;

    public final ObvetroSenderConfig config;
    /**
     * When true, the delay is stretched by a random factor and the request gets the random-delay
     * tag.
     */
    public final boolean randomDelay;
    public final Context context;

    public ObvetroEventSender(ListenableFuture future, ObvetroSenderConfig obvetroSenderConfig, boolean randomDelay, Context context) {
        this.workInfosFuture = future;
        this.config = obvetroSenderConfig;
        this.randomDelay = randomDelay;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            List list = (List) this.workInfosFuture.get();
            List list2 = list;
            ArrayList arrayList = new ArrayList();
            for (Object obj : list2) {
                WorkInfo.State state = ((WorkInfo) obj).getState();
                // Only enqueued or blocked items qualify; running or finished work is never
                // cancelled here.
                if ((state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.BLOCKED) && (((WorkInfo) obj).getRunAttemptCount() > 0 || ((WorkInfo) obj).getTags().contains("ObvetroEventSender$randomDelayTag"))) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                WorkInfo workInfo = (WorkInfo) it.next();
                Logger3.debug("ObvetroEventSender", "Cancelling work item " + workInfo.getId());
                WorkManager workManager = WorkManager.getInstance(this.context);
                UUID id = workInfo.getId();
                // Cancels the work item on the work manager's task executor.
                workManager.cancelWorkById(id);
            }
            WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
            // When any stale item was cancelled, the remaining pending work is not checked and a
            // new request is enqueued.
            if (arrayList.isEmpty()) {
                // Leaves existing pending work alone when nothing was cancelled.
                Iterator it5 = list2.iterator();
                while (it5.hasNext()) {
                    WorkInfo.State state = ((WorkInfo) it5.next()).getState();
                    if (state == enqueued || state == WorkInfo.State.BLOCKED) {
                        return;
                    }
                }
            }
            HashMap hashMap = new HashMap();
            hashMap.put("url", this.config.url);
            hashMap.put("maxRetries", Integer.valueOf(((Number) AnalyticsConfig.maxRetries.getValue()).intValue()));
            Data data = new Data(hashMap);
            Data.toByteArrayInternal(data);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ObvetroEventWorker.class);
            double baseDelay = ((Number) AnalyticsConfig.getBatchWaitMillis().getValue()).longValue();
            boolean randomDelay = this.randomDelay;
            // With randomDelay the factor is drawn from 1.0 up to but not including 10.0, else it
            // is 1.0; a 30000 ms batch wait and a factor of 2.5 give 75000 ms, and the cast drops
            // any fraction.
            long delay = (long) (baseDelay * (randomDelay ? Random.Default.nextDouble(1.0d, 10.0d) : 1.0d));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            builder.getWorkSpec$work_runtime_release().initialDelay = unit.toMillis(delay);
            // Rejects a delay so large that adding it to the current time would overflow a long.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.getWorkSpec$work_runtime_release().initialDelay) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            Set<String> tags = builder.getTags$work_runtime_release();
            tags.add("ObvetroEventSender$workTag");
            // This tag makes a later run treat the request as stale even before its first attempt,
            // so it can be replaced.
            if (randomDelay) {
                tags.add("ObvetroEventSender$randomDelayTag");
            }
            // Backoff uses the same batch wait setting as the initial delay, without the random
            // factor.
            long backoffDelay = ((Number) AnalyticsConfig.getBatchWaitMillis().getValue()).longValue();
            builder.setBackoffCriteriaSet$work_runtime_release(true);
            androidx.work.impl.model.WorkSpec workSpec = builder.getWorkSpec$work_runtime_release();
            workSpec.backoffPolicy = androidx.work.BackoffPolicy.EXPONENTIAL;
            long backoffMillis = unit.toMillis(backoffDelay);
            String logTag = Logger.tagWithPrefix("WorkSpec");
            // An out-of-range backoff is only logged; coerceIn below clamps it to between 10
            // seconds and 5 hours, so 5000 ms becomes 10000 ms.
            if (backoffMillis > 18000000L) {
                Logger.get().warning(logTag, "Backoff delay duration exceeds maximum value");
            }
            if (backoffMillis < 10000L) {
                Logger.get().warning(logTag, "Backoff delay duration less than minimum value");
            }
            workSpec.backoffDelayDuration = RangesKt.coerceIn(backoffMillis, 10000L, 18000000L);
            builder.getWorkSpec$work_runtime_release().input = data;
            OneTimeWorkRequest request = builder.build();
            Logger3.info("ObvetroEventSender", "Enqueuing work item " + request.getId());
            WorkManager workManager = WorkManager.getInstance(this.context);
            workManager.enqueue(Collections.singletonList(request));
        } catch (Throwable throwable) {
            // A failure after the cancel loop leaves those items cancelled with no replacement
            // enqueued.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the future without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
