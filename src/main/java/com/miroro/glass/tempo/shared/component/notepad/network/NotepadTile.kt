/*
 * Holds one notepad tile decoded from JSON: an optional click-through target, a styled title and
 * an image, each nullable and defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.notepad.network

import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotepadTile(
    val clickThrough: ClickThrough? = null,
    val title: NotepadText? = null,
    @Json(name = "image") val image: Image? = null,
)
