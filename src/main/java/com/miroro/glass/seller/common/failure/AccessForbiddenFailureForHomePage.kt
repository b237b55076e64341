/*
 * A single shared denied-access failure for the home page, with null message and details.
 */
package com.miroro.glass.seller.common.failure

import app.result.ApiError

object AccessForbiddenFailureForHomePage: ApiError {
    override val message: String? get() = null

    override val details: MutableMap<String, Any>? get() = null
}
