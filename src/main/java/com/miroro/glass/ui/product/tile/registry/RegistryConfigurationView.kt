/*
 * Inflates a two-button registry configuration layout into this LinearLayout and wraps the
 * children it finds in a binding. The constructor looks up both buttons and a third child by ID.
 * If any of them is missing, it fails at once with a NullPointerException that names the resource.
 * Callers then reach the left button through the binding or through leftButton.
 */
package com.miroro.glass.ui.product.tile.registry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miroro.android.seller.R
import databinding.RegistryConfigurationBinding
import living.design.widget.Button
import registry.RegistryConfiguration
import views.ViewFinder

/**
 * A View with a left and a right button for the registry configuration of an item.
 */

class RegistryConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: RegistryConfigurationBinding

    /**
     * Click action for the [leftButton].
     */
    var onLeftButtonClicked: () -> Unit = {}

    /**
     * Click action for the right button.
     */
    var onRightButtonClicked: () -> Unit = {}

    /**
     * Reads through binding on each call, so it returns the same instance that binding holds.
     */
    val leftButton: Button
        get() = binding.leftButton

    init {
        // Inflating with this view as the root attaches the layout's views as children, which is
        // why the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.registry_configuration, this)
        // A missing child comes back as null and is turned into a NullPointerException, so binding
        // never holds a null button.
        val leftActionButton = ViewFinder.findChildViewById(R.id.left_button, this) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.left_button))
        val rightActionButton = ViewFinder.findChildViewById(R.id.right_action_button, this) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_action_button))
        val divider = ViewFinder.findChildViewById(2131364143, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364143))
        binding = RegistryConfigurationBinding(this, leftActionButton, rightActionButton, divider)
    }

    fun setConfigurationData(registryConfiguration: RegistryConfiguration, itemName: String) {
        binding.leftButton.apply {
            throw NullPointerException()
        }
    }
}
