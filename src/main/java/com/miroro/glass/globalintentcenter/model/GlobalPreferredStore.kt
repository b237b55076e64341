/*
 * Pairs a store id with its preferred-store indicator value.
 */
package com.miroro.glass.globalintentcenter.model

import androidx.annotation.Keep

@Keep
data class GlobalPreferredStore(val storeId: String, val prefIndicator: GlobalPreferredStoreIndicator)
