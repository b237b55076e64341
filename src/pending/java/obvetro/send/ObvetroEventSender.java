package obvetro.send;

import android.content.Context;

import analytics2.AnalyticsConfig;

import androidx.work.Data;

import androidx.work.Logger;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import cache.E_2;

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

    public final com.google.common.util.concurrent.ListenableFuture workInfosFuture;

    public final ObvetroSenderConfig config;
    public final boolean randomDelay;
    public final Context context;

    public ObvetroEventSender(p1.b_2 future, ObvetroSenderConfig obvetroSenderConfig, boolean randomDelay, Context context) {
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
                WorkInfo.State state = ((WorkInfo) obj).b;
                // Selects pending items that have already run at least once or carry the
                // random-delay tag; only these are cancelled.
                if ((state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.BLOCKED) && (((WorkInfo) obj).f > 0 || ((WorkInfo) obj).d.contains("ObvetroEventSender$randomDelayTag"))) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                WorkInfo workInfo = (WorkInfo) it.next();
                Logger3.debug("ObvetroEventSender", "Cancelling work item " + workInfo.a);
                E_2 workManager = E_2.b(this.context);
                UUID id = workInfo.a;
                // Cancels the work item on the work manager's task executor.
                workManager.d.a(new o1.b_2(workManager, id));
            }
            WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
            // When nothing was cancelled but an enqueued or blocked item exists, no new request is
            // added, so repeated calls don't stack work.
            if (arrayList.isEmpty()) {
                // Leaves existing pending work alone when nothing was cancelled.
                Iterator it5 = list2.iterator();
                while (it5.hasNext()) {
                    WorkInfo.State state = ((WorkInfo) it5.next()).b;
                    if (state == enqueued || state == WorkInfo.State.BLOCKED) {
                        return;
                    }
                }
            }
            HashMap hashMap = new HashMap();
            hashMap.put("url", this.config.url);
            hashMap.put("maxRetries", Integer.valueOf(((Number) AnalyticsConfig.maxRetries.getValue()).intValue()));
            Data data = new Data(hashMap);
            Data.b(data);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ObvetroEventWorker.class);
            double baseDelay = ((Number) AnalyticsConfig.sendDelayMillis.getValue()).longValue();
            boolean randomDelay = this.randomDelay;
            // The random factor lies in [1, 10), so a 1000 ms base delay becomes somewhere between
            // 1000 and just under 10000 ms.
            long delay = (long) (baseDelay * (randomDelay ? Random.Default.nextDouble(1.0d, 10.0d) : 1.0d));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            builder.c.g = unit.toMillis(delay);
            // Rejects delays that would overflow when added to the current wall-clock time.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.c.g) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            Set<String> tags = builder.d;
            tags.add("ObvetroEventSender$workTag");
            if (randomDelay) {
                // Tagging random-delay work lets a later run find and cancel it even before it has
                // run.
                tags.add("ObvetroEventSender$randomDelayTag");
            }
            long backoffDelay = ((Number) AnalyticsConfig.sendDelayMillis.getValue()).longValue();
            builder.a = true;
            androidx.work.impl.model.WorkSpec workSpec = builder.c;
            workSpec.l = androidx.work.BackoffPolicy.EXPONENTIAL;
            long backoffMillis = unit.toMillis(backoffDelay);
            String logTag = androidx.work.impl.model.WorkSpec.u;
            // Out-of-range values only log a warning; the clamp below enforces the range.
            if (backoffMillis > 18000000L) {
                Logger.get().g(logTag, "Backoff delay duration exceeds maximum value");
            }
            if (backoffMillis < 10000L) {
                Logger.get().g(logTag, "Backoff delay duration less than minimum value");
            }
            // Backoff is clamped to 10 seconds through 5 hours, so a 2000 ms setting becomes 10000
            // ms.
            workSpec.m = RangesKt.coerceIn(backoffMillis, 10000L, 18000000L);
            builder.c.e = data;
            OneTimeWorkRequest request = (OneTimeWorkRequest) builder.a();
            Logger3.info("ObvetroEventSender", "Enqueuing work item " + request.a);
            E_2 workManager = E_2.b(this.context);
            workManager.a(Collections.singletonList(request));
        } catch (Throwable throwable) {
            // Checked exceptions from the future pass through unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the future without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
