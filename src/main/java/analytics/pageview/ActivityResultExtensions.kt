package analytics.pageview

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers for an activity result whose launch intent carries this screen's saved page extras:
 * see [ActivityResultHelper.registerWithExtras].
 */
fun <I, O> ActivityResultCaller.registerWithExtras(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> =
    ActivityResultHelper.registerWithExtras(this, contract, callback) as ActivityResultLauncher<I>
