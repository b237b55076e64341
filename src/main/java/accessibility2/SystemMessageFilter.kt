package accessibility2

import app.incident.links.IncidentLinkParams
import deeplink.DeepLink

/**
 * Casts the argument to DeepLink and reports whether it is an IncidentLinkParams.
 */
object SystemMessageFilter : (Any?) -> Boolean {

    override fun invoke(param: Any?) = param as DeepLink is IncidentLinkParams
}
