/*
 * Fills an analytics event builder for the create-account page, adding the page, the account
 * context and then the fragment's custom parameter pairs, in that order.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import app.auth.util.ContextNames

class CreateAccountPageTracker(val fragment: CreateAccountFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(c: EventParamsBuilder) {
        fragment.javaClass;
        c.addPage(PageEnum.createYourWalmartAccount);
        c.addContext(ContextNames.accountContext);
        c.addPairs(*fragment.customParams.toTypedArray());
    }
}
