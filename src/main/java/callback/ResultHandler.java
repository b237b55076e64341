package callback;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of an activity started for a result: the launcher hands it on to onResult.
 */
public interface ResultHandler extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
