package callback;

import result.ResultHolder;

/**
 * Single-method callback receiving a ResultHolder.
 */
public interface ResultCallback {
    void onResult(ResultHolder resultHolder);
}
