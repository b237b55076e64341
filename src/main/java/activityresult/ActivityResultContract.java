/*
 * Base for contracts that build an Intent from an input and turn the returned result code and
 * Intent into an output.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.Map;

public abstract class ActivityResultContract<I, O> {

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(Map value) {
            this.value = (T) value;
        }
    }

    public abstract Intent createIntent(ComponentActivity componentActivity, Object input);

    /**
     * Returns null unless a subclass overrides it to produce its answer directly from the
     * activity's current state.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object input) {
        return null;
    }

    public abstract O parseResult(int i, Intent intent);
}
