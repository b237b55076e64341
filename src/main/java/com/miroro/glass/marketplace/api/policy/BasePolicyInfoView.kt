/*
 * A LinearLayout base that inflates the policy layout into itself and exposes its inner item info
 * view through pass-through properties. Callers set the details button text, content description,
 * click handler and bold state here rather than on the child view. Subclasses supply setPolicy for
 * each PolicyType.
 */
package com.miroro.glass.marketplace.api.policy

import databinding.PolicyInfoBinding
import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.marketplace.item.PolicyType
import viewutil.getThemeResourceId

/**
 * Provides a base view for setting the item policy type and policy detail click events.
 */
abstract class BasePolicyInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = PolicyInfoBinding.inflate(LayoutInflater.from(context), this, true)

    var policyDetailButtonText: CharSequence
        get() = binding.itemInfoView.itemInfoDetailsButtonText
        set(value) {binding.itemInfoView.itemInfoDetailsButtonText = value}

    var policyDetailButtonContentDescription: CharSequence
        get() = binding.itemInfoView.itemInfoDetailsButtonContentDescription
        set(value) {binding.itemInfoView.itemInfoDetailsButtonContentDescription = value}

    /**
     * Each new handler is pushed to the inner view first, and the backing field keeps it so the
     * getter returns the last one set.
     */
    var onItemPolicyDetailsClick: () -> Unit = { }
        set (value) {
            with(binding.itemInfoView) {
                onInfoDetailsClick = value
            }
            field = value
        }

    abstract fun setPolicy(policyType: PolicyType)

    fun setPolicyIcon(@AttrRes attr: Int) {
        with (binding.icon) {
            // The theme attribute is first resolved to a resource id, then loaded as a drawable
            // through AppCompatResources, and the icon is made visible on every call.
            setImageDrawable(AppCompatResources.getDrawable(binding.root.context, context.getThemeResourceId(attr)))
            visibility = View.VISIBLE
        }
    }

    fun setPolicyInfoBold(value: Boolean) {
        binding.itemInfoView.setItemInfoBold(value)
    }
}
