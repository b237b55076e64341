package callback;

import com.google.android.gms.common.api.Result;

/**
 * Single-method callback receiving a Result.
 */
public interface ResultCallback {
    void onResult(Result resultHolder);
}
