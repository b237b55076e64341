/*
 * Shows the screen that asks for a one-time passcode to be generated and, on success, moves to the
 * verification screen. Every value comes from an OtpGenerateContext that is read lazily from the
 * navigation arguments, so the arguments must be attached before any property that depends on the
 * context is read. onCreateView builds the view binding by hand. initPage fills the identifier,
 * description and call-to-action views from the view args, and setCustomParams binds page-view and
 * tap analytics to those same views. onSuccess derives the next context with rewritten analytics
 * attributes, and onAuthReady cancels with a CHANGE outcome.
 */
package com.miroro.glass.auth.ui.mellero.otpgenerate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.auth2.AuthComponent
import app.auth3.ActionType
import app.auth3.Outcome
import app.auth.util.ContextNames
import app.auth.util.AuthMappingUtils
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.mellero.data.HeaderAlertMapper
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateContext
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateViewArgs
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationContext
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA
import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import com.miroro.glass.auth.ui.views.component.models.PasskeyOptions
import databinding.AuthFragmentGenerateOtpBinding
import java.util.Locale
import lifecycle.LifecycleProperty
import app.navigation2.SafeNavigation
import auth.otp2.ActionGenerateOtpToValidateOtp
import auth.otp2.OtpGenerateFragmentArgs
import auth.otp2.OtpGenerateSecondaryClickListener
import analytics.pageview.PageTracker
import permissions.ui.PermissionsClickListener
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import textutil.hasContent
import util.orFalse
import kotlin.reflect.KProperty

class OtpGenerateFragment : OtpGenerateBaseFragment("OtpGenerateFragment") {

    /**
     * Hands the fragment's arguments bundle to NavArgsLazy and fails fast with an
     * IllegalStateException when the fragment has no arguments.
     */
    private class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    /**
     * The generated args class is parsed only on first access, so reading it before arguments are
     * attached throws through the provider above.
     */
    private val argsHolder = NavArgsLazy(OtpGenerateFragmentArgs::class, ArgumentsProvider(this))

    /**
     * Casts the generic auth context to OtpGenerateContext and caches it. Any other subtype throws
     * ClassCastException on first access.
     */
    private val contextLazy = lazy { argsHolder.value.otpAuthContext as OtpGenerateContext }

    /**
     * Cached operation. onSuccess reads it to decide whether to append the repeatPhone attribute.
     */
    val authOperationLazy = lazy {
        contextLazy.value.otpAuthOperation
    }

    val viewArgsLazy = lazy {
        contextLazy.value.otpGenerateViewArgs
    }

    /**
     * The delegate is given the view lifecycle owner's lifecycle, which ties the binding to the
     * view rather than to the fragment.
     */
    private val bindingDelegate = LifecycleProperty<AuthFragmentGenerateOtpBinding> { viewLifecycleOwner.lifecycle }
    internal var binding by bindingDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching to the container. It then builds the binding from the root,
        // which must be a NestedScrollView, and six required children. A missing id throws with
        // its resource name.
        return inflater.inflate(R.layout.auth_fragment_generate_otp, container, false).apply {
            binding = AuthFragmentGenerateOtpBinding(
                this as NestedScrollView,
                requireChildView(R.id.auth_login_identifier),
                requireChildView(R.id.otp_generate_submit),
                requireChildView(R.id.secondary_cta),
                requireChildView(R.id.secondary_cta_group),
                requireChildView(R.id.secondary_cta_label),
                requireChildView(R.id.otp_description),
            )
        }.also {
            // Closes the initialize performance phase and opens viewAppeared once the view
            // hierarchy exists.
            performanceTracker.endPhase("initialize")
            performanceTracker.startPhase("viewAppeared")
        }
    }

    // Fails with the resource name of the missing view, like generated view bindings do
    private fun <T : View> View.requireChildView(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun initPage() {
        applyScrollMargin(binding.root)

        // A global error is shown on the identifier component only when the view args carry a
        // header message. The message type is mapped to an alert style.
        viewArgs?.headerView?.headerMessage?.let { message ->
            binding.authLoginIdentifier.showGlobalError(
                message.message,
                HeaderAlertMapper.toAlertType(message.type)
            )
        }

        // Tapping change on the identifier goes through onAuthReady, which cancels only when back
        // navigation is possible.
        binding.authLoginIdentifier.setOnChangeClickListener {
            onAuthReady()
        }

        binding.otpSubmit.apply {
            setText(viewArgs?.mainCtaTitle)
            setOnClickListener(PermissionsClickListener(this@OtpGenerateFragment, 1))
        }

        // The secondary CTA is only shown for the remember-sign-in option
        if (viewArgs?.secondaryCTA is SecondaryCTA.RememberSignIn) {
            // Without RememberSignIn the group keeps its layout visibility. The cast is repeated
            // because viewArgs has a custom getter and cannot be smart-cast.
            binding.secondaryCtaGroup.visibility = View.VISIBLE
            binding.secondaryCtaLabel.text =
                (viewArgs?.secondaryCTA as SecondaryCTA.RememberSignIn).secondaryCtaLabel
            binding.secondaryCta.text =
                (viewArgs?.secondaryCTA as SecondaryCTA.RememberSignIn).secondaryCta
        }

        // The secondary listener is attached even when the group above was not made visible.
        binding.secondaryCta.setOnClickListener(
            OtpGenerateSecondaryClickListener(
                this
            )
        )

        binding.otpDescription.text = viewArgs?.description?.text
    }

    /**
     * The navigation title is set only when it is non-empty and the identifier component shows no
     * page title of its own; otherwise an empty title is set. For example, "Verify" with an empty
     * page title gives "Verify", while "Verify" with page title "Check" gives "".
     */
    override fun startOtpGeneration() {
        setTitle(viewArgs?.navigationTitle.takeIf {
            !it.isNullOrEmpty() && !binding.authLoginIdentifier.binding.pageTitle.text.hasContent()
        } ?: "")
    }

    /**
     * Makes the additional analytics attributes non-null by replacing a null value with an empty
     * string, so ("source", null) becomes ("source", "").
     */
    override val customParams: List<Pair<String, Any>>
        get() {
            return otpGenerateContext.otpAuthAnalytics.additionalAttributes.map {
                Pair(it.first, it.second ?: "")
            }
        }

    /**
     * Screen specific method for OTP Generate
     * Binds screen specific events
     */
    override fun setCustomParams(pairs: Array<Pair<String, Any?>>) {

        // Registers page-view and tap tracking for this fragment through the platform PageTracker.
        // Every event gets the given pairs added to its parameters.
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
            // Does the same as ListenerConfigurerV2: pairs are added on subscribe, and the page is
            // reported on observe.
            trackPageView(pageType, ContextNames.accountContext) { subscriber ->
                subscriber.subscribe { it.addPairs(*pairs) }
                subscriber.observe {
                    this@OtpGenerateFragment.trackPage(pageType, ContextNames.accountContext, null)
                }
            }
            trackTap(
                binding.authLoginIdentifier.authLoginIdentifierChangeButton,
                "change"
            ) {
                it.addPairs(*pairs)
            }

            // Uses the configured analytics name first. When that is empty, it falls back to the
            // button text, lowercased in the US locale and then trimmed, so " Send Code" gives
            // "send code". The text is read at binding time, so later text changes are not picked
            // up.
            val mainCtaName = otpGenerateContext.otpAuthAnalytics.mainCtaAnalyticsName.ifEmpty {
                binding.otpSubmit.text.toString().lowercase(Locale.US).trim()
            }
            trackTap(
                binding.otpSubmit,
                mainCtaName
            ) {
                it.addPairs(*pairs)
            }

            // Applies the same normalisation to the secondary CTA, which has no configured
            // override. Its name is whatever text the button holds when tracking is bound.
            val secondaryCtaName = binding.secondaryCta.text.toString().lowercase(Locale.US).trim()
            trackTap(
                binding.secondaryCta,
                secondaryCtaName
            ) {
                it.addPairs(*pairs)
            }
        }

    }

    /**
     * Falls back to otpPassword when the analytics context names no page.
     */
    override val pageType: PageEnum
        get() = otpGenerateContext.otpAuthAnalytics.pageName ?: PageEnum.otpPassword

    /**
     * The change button is tracked only when hideIdentifier is explicitly false. A null header, or
     * a value of true, gives an empty list.
     */
    override val additionalViews: List<View>
        get() = if (viewArgs?.headerView?.hideIdentifier == false) {
            listOf(binding.authLoginIdentifier.authLoginIdentifierChangeButton)
        } else {
            emptyList()
        }

    override val extraViews: List<View>
        get() = listOf(binding.otpSubmit)

    override val accountIdentifierView: AccountIdentifierView
        get() {
            // For phone operations, the non-profile phone number is used when it is non-empty, and
            // the generic identifier value otherwise. All other operations use the identifier
            // value and the email label.
            val authOpt = otpGenerateContext.otpAuthOperation
            val viewArgs = otpGenerateContext.otpGenerateViewArgs
            // showChangeCTA is true only when hideIdentifier is explicitly false, so a missing
            // header hides the change action. Passkey options default to NONE.
            return AccountIdentifierView(
                pageIcon = viewArgs?.headerView?.iconRes,
                pageIconTint = viewArgs?.headerView?.iconTintRes,
                loginIdentifierLabel = if (authOpt.hasPhoneNumber()) {
                    StringsHelper.getString(R.string.auth_verify_access_acc_identifier_phone_number)
                } else {
                    StringsHelper.getString(R.string.auth_verify_access_acc_identifier_email)
                },
                loginIdentifier = if (authOpt.hasPhoneNumber()) {
                    authOpt.nonProfilePhoneNumber?.phoneNumber.takeIf { !it.isNullOrEmpty() }
                        ?: OtpAuthIdentifiers.getIdentifierValue(authOpt.otpAuthIdentifier)
                } else {
                    OtpAuthIdentifiers.getIdentifierValue(authOpt.otpAuthIdentifier)
                },
                // The change action belongs to the identifier and shows with it.
                showChangeCTA = (viewArgs?.headerView?.hideIdentifier == false),
                pageTitle = viewArgs?.headerView?.title ?: "",
                shouldShowIdentifier = viewArgs?.headerView?.hideIdentifier?.not().orFalse(),
                shouldShowPasskey = viewArgs?.secondaryCTA?.passkeyOptions ?: PasskeyOptions.NONE
            )

        }

    override val accountIdentifierComponent: AccountIdentifierComponent
        get() {
            return binding.authLoginIdentifier
        }

    /**
     * Every read of the context goes through the one cached lazy, so argument parsing and the cast
     * happen once.
     */
    val otpGenerateContext: OtpGenerateContext
        get() = contextLazy.value

    val viewArgs: OtpGenerateViewArgs? get() = viewArgsLazy.value

    override val launchState: OtpAuthLaunchState
        get() {
            return otpGenerateContext.otpAuthLaunchState
        }

    /**
     * Carries the launch state, operation and view args over into a verification context, switches
     * the analytics page to enterVerificationCode and sets shouldFinishFlow.
     */
    override fun onSuccess() {
        val nextContext = OtpVerificationContext(
            otpAuthLaunchState = otpGenerateContext.otpAuthLaunchState,
            otpAuthOperation = otpGenerateContext.otpAuthOperation,
            otpAuthViewArgs = otpGenerateContext.otpAuthViewArgs,
            otpAuthAnalytics = otpGenerateContext.otpAuthAnalytics.copy(
                pageName = PageEnum.enterVerificationCode,
                additionalAttributes = AuthMappingUtils.removeKeys(otpGenerateContext.otpAuthAnalytics.additionalAttributes,
                    "verificationMethod"
                ) + (listOf(
                    Pair(
                        "verificationMethod", when {
                            // Any earlier verificationMethod is removed before a fresh one is
                            // appended: phone wins over email, and neither gives "password". Phone
                            // operations also get repeatPhone from the AuthComponent retry count,
                            // so a retry count of 2 gives "2".
                            otpGenerateContext.otpAuthOperation.hasPhoneNumber() -> "phone"
                            otpGenerateContext.otpAuthOperation.hasEmailAddress() -> "email"
                            else -> "password"
                        }
                    )
                )
                        + (if (!authOperationLazy.value.hasPhoneNumber()) emptyList() else listOf(
                    Pair(
                        "repeatPhone",
                        ApiRegistry.requireApi(
                            AuthComponent::class.java
                        ).retryCount.toString()
                    ),
                ))),
            ),
            shouldFinishFlow = true,
        )
        // The navigation action carries the whole verification context as its argument.
        SafeNavigation.navigateSafe(this, ActionGenerateOtpToValidateOtp(nextContext))
    }

    /**
     * Cancels with a CHANGE outcome only when canGoBack allows it. Otherwise the change tap has no
     * effect here.
     */
    override fun onAuthReady() {
        if (canGoBack()) {
            launchAction(Outcome.Cancelled(ActionType.CHANGE))
        }
    }


    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val PROPERTIES: Array<KProperty<Any>> = arrayOf(OtpGenerateFragment::binding)
    }
}
