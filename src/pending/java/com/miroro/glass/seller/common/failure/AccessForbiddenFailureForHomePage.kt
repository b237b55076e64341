package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * Singleton forbidden-access failure kept apart from AccessForbiddenFailure so the home page can
 * be handled on its own.
 */
object AccessForbiddenFailureForHomePage: ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): MutableMap<String, Any>? = null
}
