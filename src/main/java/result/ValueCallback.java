package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback that receives the parsed result as a plain value: registering it for
 * a result hands each delivered result to {@link #onValue}.
 */
public interface ValueCallback extends ActivityResultCallback<Object> {
    void onValue(Object value);

    @Override
    default void onActivityResult(Object result) {
        onValue(result);
    }
}
