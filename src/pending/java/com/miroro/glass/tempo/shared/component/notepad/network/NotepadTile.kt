package com.miroro.glass.tempo.shared.component.notepad.network

import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import json.Json2
import json.JsonClass

/**
 * A tile without an image is kept here but dropped by NotepadConfig.filteredTiles.
 */
@JsonClass(generateAdapter = true)
data class NotepadTile(
    val clickThrough: ClickThrough? = null,
    val title: NotepadText? = null,
    @Json2(name = "image") val image: Image? = null,
)
