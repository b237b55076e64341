package activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

/**
 * A result contract whose launch intent is built from the activity that launches it: the
 * activity's result registry hands itself in as the context, so subclasses get it typed.
 */
public abstract class ActivityIntentContract<I, O> extends androidx.activity.result.contract.ActivityResultContract<I, O> {

    public abstract Intent createIntent(ComponentActivity componentActivity, I input);

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, I input) {
        return createIntent((ComponentActivity) context, input);
    }
}
