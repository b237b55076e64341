/*
 * Declares ten fixed enum constants; @Keep stops code shrinkers removing or renaming them.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class TenantIDEnum {
    ajlah6,
    cacfml,
    elh9ie,
    gj9b60,
    hvgqan,
    klfyok,
    nkrffp,
    putugp,
    qxjed8,
    tkrfyr;
}
