/*
 * Auto-update targets: NONE, STORE, ADDRESS, BOTH, REVERT or UNKNOWN.
 */
package com.miroro.glass.globalintentcenter.model

import androidx.annotation.Keep

@Keep
enum class GlobalPreferredAutoUpdate {
    NONE,
    STORE,
    ADDRESS,
    BOTH,
    REVERT,
    UNKNOWN
}
