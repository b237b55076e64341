/*
 * Dispatches on lambdaId among four behaviours: id 0 tests a weak reference against the captured
 * object, id 1 adds a pair of the captured string and "itemId" to an analytics params builder, id
 * 2 gives a page subscriber a cancellation-event listener built from a captured string map, and
 * any other id passes password rule entries to a sign-up form controller and refreshes its rules
 * view's accessibility description. Each branch casts o and captured unchecked, so an argument of
 * the wrong type fails with a ClassCastException.
 */
package app.fendefen

import accessibility.CustomerCancellationEvent
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageSubscriber
import app.signup.SignUpContentData
import app.state.pair.ComponentPair
import app.styledtext.StringsHelper
import auth.mapper.PasswordRulesEntry
import auth.mapper.RuleStatus
import auth.rules.RuleTextTransform
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signup.SignUpFormController
import java.lang.ref.WeakReference

// Several single-argument callbacks sharing one class; lambdaId selects which one runs.
public class OverlayCallback(val captured: Any?, val lambdaId: Int) : (Any?) -> Any? {

    /**
     * Fixes lambdaId at 3, which selects the password-rules branch.
     */
    constructor(controller: SignUpFormController, contentData: SignUpContentData) : this(controller, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val reference = o as WeakReference<*>
                val target = captured
                // Matches the same object, a cleared reference, or a component pair with the same component.
                return if (reference.get() != target && reference.get() != null) {
                    if (target is ComponentPair) {
                        val other = reference.get() as? ComponentPair
                        other?.component == target.component
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
            1 -> {
                (o as EventParamsBuilder).addPair(captured as String, "itemId")
                return Unit
            }
            2 -> {
                (o as PageSubscriber).setListener(CustomerCancellationEvent(captured as Map<String, String>))
                return Unit
            }
            else -> {
                val list = o as List<PasswordRulesEntry>
                val controller = captured as SignUpFormController
                // When formState is null the list is not submitted, but the accessibility
                // description below is still updated.
                controller.formState?.submitList(list)
                // Only NOT_MET or NONE entries count as outstanding; for example, entries with
                // NOT_MET, NONE and any other status leave two to describe.
                val unmetRules = list.filter {
                    val status = it.meetsStatus
                    status == RuleStatus.NOT_MET || status == RuleStatus.NONE
                }
                val criteria = unmetRules.joinToString(
                    transform = RuleTextTransform.INSTANCE as (PasswordRulesEntry) -> CharSequence
                )
                val binding = controller.binding
                // An empty joined string means no rule is outstanding, so the plain text is used;
                // otherwise the text is formatted with the comma-separated criteria.
                if (criteria.length == 0) {
                    binding.passwordRulesView.setAccessibilityDescForRules(StringsHelper.getString(R.string.validate_zalne_nix_page_text))
                } else {
                    binding.passwordRulesView.setAccessibilityDescForRules(
                        StringsHelper.getFormatted(R.string.validate_zalne_nix_page_text_2, "criteria" to criteria)
                    )
                }
                return Unit
            }
        }
    }
}
