/*
 * Image view subtype for toolbar menu icons, with no added behaviour; JvmOverloads generates the
 * constructors that XML inflation needs.
 */
package com.miroro.glass.seller.common.shared.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SellerToolbarMenuIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
