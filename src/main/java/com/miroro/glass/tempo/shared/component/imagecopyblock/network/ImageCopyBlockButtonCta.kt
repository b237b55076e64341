/*
 * Holds a block's optional button call-to-action and its variant string, both null by default, for
 * Moshi to read and write.
 */
package com.miroro.glass.tempo.shared.component.imagecopyblock.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
class ImageCopyBlockButtonCta(
        val button: CallToAction? = null,
        val buttonVariant: String? = null
)
