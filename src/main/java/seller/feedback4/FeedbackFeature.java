/*
 * Contract for launching feedback, starting its flow, creating a session and building a feedback
 * sheet entry. launchFlow is a Kotlin suspend function as seen from Java.
 */
package seller.feedback4;

import android.content.Context;
import android.os.Bundle;

import app.startup4.NavigationEntryImpl;

import feedback2.FeedbackPrompter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeedbackFeature {
    NavigationEntryImpl createFeedbackSheet(int i, String delightPoint, String feedbackState);

    FeedbackPrompter createSession();

    void launch(Context context, String str, Bundle bundle);

    Object launchFlow(Continuation<? super Unit> continuation);
}
