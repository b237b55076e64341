/*
 * Pairs an optional id and a title with the deep link an action targets.
 */
package push

import deeplink.DeepLink

data class PushAction(
    val id: String?,
    val title: String,
    val link: DeepLink
)
