/*
 * Sign-out outcome; the default null failure means no ApiError was given.
 */
package com.miroro.glass.seller.auth.api.model

import app.result.ApiError

data class SellerSignOutResult(
  val failure: ApiError? = null,
)
