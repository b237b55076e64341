/*
 * Wraps another activity-result contract and changes only intent creation: the delegate builds the
 * intent, then applyExtras adds the saved page state of the host held in extras. Synchronous
 * results and result parsing pass straight to the delegate.
 */
package analytics.pageview;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

public final class ExtraInjectingContract extends ActivityResultContract<Object, Object> {
    /**
     * Used only as the key that applyExtras looks up.
     */
    public final Object extras;
    public final ActivityResultContract<Object, Object> delegate;

    public ExtraInjectingContract(Object extras, ActivityResultContract<Object, Object> activityResultContract) {
        this.extras = extras;
        this.delegate = activityResultContract;
    }

    @Override
    public final Intent createIntent(Context componentActivity, Object input) {
        Intent intent = this.delegate.createIntent(componentActivity, input);
        // Runs after the delegate, so the delegate's own extras already exist and are not
        // overwritten.
        ActivityResultHelper.applyExtras(this.extras, intent);
        return intent;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context componentActivity, Object input) {
        return this.delegate.getSynchronousResult(componentActivity, input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return this.delegate.parseResult(resultCode, intent);
    }
}
