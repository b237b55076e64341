/*
 * Result of a seller notification call; a null failure means no ApiError was reported.
 */
package app.seller.espro

import app.result.ApiError

public data class SellerESPRONotificationResult(
    val failure: ApiError? = null
)
