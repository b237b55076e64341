/*
 * Shows info text beside a details button in a flex row that wraps and centres its items. It is
 * configured from XML attributes at construction and later through its properties. Setting the
 * button text also drives the button's visibility, so empty text hides it. The init block passes
 * the styled attributes to setPropertiesWithAttr, which recycles the TypedArray when it is done.
 */
package com.miroro.glass.marketplace.api.policy

import databinding.ItemInfoBinding
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.marketplace.item.ItemInfoClickListener
import app.ui.attrs.UiAttributes
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Provides a view for setting the item info text and optional detail button
 */
class ItemInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FlexboxLayout(context, attrs, defStyleAttr) {
    val binding : ItemInfoBinding = ItemInfoBinding.inflate(LayoutInflater.from(context), this)

    var itemInfoText: CharSequence
        get() = binding.infoText.text
        set(value) {
            binding.infoText.text = value
        }

    var itemInfoDetailsButtonText: CharSequence
        get() = binding.detailsButton.text
        set(value) {
            binding.detailsButton.text = value
            // For example, setting "" gives GONE, so the button takes no space in the flex row,
            // and any non-empty text shows it again.
            binding.detailsButton.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    var itemInfoDetailsButtonContentDescription: CharSequence
        get() = binding.detailsButton.contentDescription
        set(value) {
            binding.detailsButton.contentDescription = value
        }

    var onInfoDetailsClick: () -> Unit = { }
        set (value) {
            // Every assignment attaches a new ItemInfoClickListener built from this view, and
            // value itself is only kept in the backing field.
            binding.detailsButton.setOnClickListener(
                ItemInfoClickListener(this))
            field = value
        }

    init {
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.CENTER
        setPropertiesWithAttr(context.theme.obtainStyledAttributes(attrs, UiAttributes.styleableIds, 0, 0))
    }

    fun setItemInfoBold(value: Boolean) {
        // Typeface.create derives the new style from the current typeface, so the family is kept
        // and only bold versus normal changes.
        binding.infoText.setTypeface(Typeface.create(binding.infoText.typeface, if (value) Typeface.BOLD else Typeface.NORMAL))
    }

    fun setPropertiesWithAttr(typedArray: TypedArray) {
        with (typedArray) {
            try {
                // Attribute indices: 0 bold flag, 1 button content description, 2 button text, 3 info text
                setItemInfoBold(getBoolean(0, false))
                // A missing attribute falls back to an empty string, which for the button text
                // hides the button.
                itemInfoText = getString(3) ?: ""
                itemInfoDetailsButtonText = getString(
                    2) ?: ""
                itemInfoDetailsButtonContentDescription = getString(
                    1
                ) ?: ""
            } finally {
                // The finally block recycles the TypedArray even if reading an attribute throws,
                // and the array must not be used after this.
                recycle()
            }
        }
    }
}
