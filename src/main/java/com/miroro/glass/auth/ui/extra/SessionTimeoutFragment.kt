/*
 * Shows the session-timeout page during authentication. The view binding is inflated in
 * onCreateView and held by a delegate tied to the view lifecycle. onViewCreated then attaches a
 * listener to each of the page's two buttons. The binding property is also exposed through the
 * companion for the click listeners.
 */
package com.miroro.glass.auth.ui.extra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.FragmentClickListener
import app.ui.click.SessionTimeoutClickListener
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import databinding.AuthFragmentSessionTimeoutBinding
import lifecycle.LifecycleProperty
import kotlin.reflect.KProperty

/**
 * Page displayed when user sessions timeout during authentication.
 */
class SessionTimeoutFragment : AuthBaseFragment() {

    // Bound to the view lifecycle
    private var binding: AuthFragmentSessionTimeoutBinding by LifecycleProperty<AuthFragmentSessionTimeoutBinding> {
        // Given as a lambda because viewLifecycleOwner exists only once the fragment has a view.
        viewLifecycleOwner.lifecycle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, because the fragment manager adds the returned root to the container
        // itself.
        binding = AuthFragmentSessionTimeoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This relies on binding having been assigned in onCreateView, which runs before
        // onViewCreated.
        binding.progressButton.setOnClickListener(SessionTimeoutClickListener(this))
        binding.button.setOnClickListener(FragmentClickListener(this, 0))
    }

    /**
     * Analytics reports this screen as the password-entry page.
     */
    override fun getPage() = PageEnum.enterPassword

    companion object {
        /** The fragment's delegated properties (its view binding), as its Java click listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SessionTimeoutFragment::binding)
    }
}
