/*
 * Shows confirmation after a forgot-password email is sent. Once the view exists it resets the
 * registered AuthComponent and shows the email address from the navigation arguments. It then
 * wires the button to ForgotEmailSentClickListener and binds page events through
 * ForgotEmailSentAnalyticsLambda. The binding can be read from outside but only assigned here, so
 * those helpers can reach its views.
 */
package com.miroro.glass.auth.ui.fyp

import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import databinding.AuthFragmentForgotEmailSentBinding
import forgotpassword.ForgotEmailSentAnalyticsLambda
import forgotpassword.ForgotEmailSentArgs
import forgotpassword.ForgotEmailSentClickListener
import lifecycle.LifecycleProperty
import app.module3.ApiRegistry
import kotlin.reflect.KProperty

class ForgotEmailSentFragment : AuthBaseFragment() {

    /**
     * Resolved lazily from the fragment's arguments, so it is first read in onViewCreated.
     */
    private val args: ForgotEmailSentArgs by navArgs()

    // Bound to the view lifecycle
    var binding: AuthFragmentForgotEmailSentBinding by LifecycleProperty<AuthFragmentForgotEmailSentBinding> {
        viewLifecycleOwner.lifecycle
    }
        /**
         * Only this fragment assigns the binding, in onCreateView; other classes may only read it.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthFragmentForgotEmailSentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        ApiRegistry.requireApi(AuthComponent::class.java).reset()
        binding.emailText.text = args.email
        binding.button.setOnClickListener(ForgotEmailSentClickListener(this))
        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this, ForgotEmailSentAnalyticsLambda(this))
    }

    /**
     * Analytics reports this screen as the forgot-your-password page.
     */
    override fun getPage(): PageEnum = PageEnum.forgotYourPassword

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ForgotEmailSentFragment::binding)
    }
}
