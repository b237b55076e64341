/*
 * Lists review kinds; Keep protects the enum from removal or renaming during code shrinking.
 */
package com.miroro.glass.ugc.api

import androidx.annotation.Keep

@Keep
enum class ReviewType {
    PRODUCT_REVIEW,
    SELLER_REVIEW,
    UNKNOWN__
}
