/*
 * Installs an OrderDetailsEvent, built from the values and extras, as the listener of the page
 * subscriber it receives.
 */
package accessibility

import analytics.pageview.PageSubscriber

class OrderDetailsBuilderAction(private val values: Map<String, String>, private val extras: Map<String, String>) :
    (PageSubscriber) -> Unit {

    override fun invoke(pageSubscriber: PageSubscriber) {
        pageSubscriber.setListener(OrderDetailsEvent(values, extras))
    }

}
