/*
 * Contract between notification prompts and the code that acts on them. Plain calls report
 * declined, accepted and rated prompts. clearPending, isEnabled and getSettings are Kotlin suspend
 * functions seen from Java: each takes a Continuation and returns either its result or a
 * suspension marker.
 */
package app.notifications.bridge;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import seller.feedback4.FeedbackNudgeLaunchConfiguration;
import seller.feedback4.LoadTrigger;

public interface NotificationBridge {
    void onPromptDeclined(Integer notificationId, DialogListener dialogListener);

    Object clearPending(Continuation<? super Unit> continuation);

    void onPromptAccepted(Integer notificationId, Context context, String title, DialogListener dialogListener);

    Object isEnabled(LoadTrigger loadTrigger, Continuation<? super Boolean> continuation);

    Object getSettings(LoadTrigger loadTrigger, Continuation<? super FeedbackNudgeLaunchConfiguration> continuation);

    void onPromptRated(Integer messageDrawableResId, String style, Context context, int spanCount);
}
