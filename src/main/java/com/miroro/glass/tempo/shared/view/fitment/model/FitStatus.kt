/*
 * Lists fitment statuses, each carrying its own name as its type string; @Keep stops code
 * shrinking from removing or renaming them.
 */
package com.miroro.glass.tempo.shared.view.fitment.model

import androidx.annotation.Keep

@Keep
enum class FitStatus(val type: String) {
    FIT("FIT"), NOT_FIT("NOT_FIT"),
    NEED_MORE_INFO("NEED_MORE_INFO"), RESULTS_VIEWABLE("RESULTS_VIEWABLE"), UNKNOWN__("UNKNOWN__"),

    DYNAMIC_NARROW_SAVED_CAR("DYNAMIC_NARROW_SAVED_CAR"),
    DYNAMIC_NARROW_FITMENT_NOT_APPLIED("DYNAMIC_NARROW_FITMENT_NOT_APPLIED");
}
