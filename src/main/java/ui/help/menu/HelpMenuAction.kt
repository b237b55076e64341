/*
 * Defines help-menu actions; Init carries the link click handler and the Candidate list.
 */
package ui.help.menu

import seller.help.HelpLinkClickHandler
import candidate.Candidate

sealed class HelpMenuAction {
    data class Init(
        val onSelect: HelpLinkClickHandler,
        val helpMenuList: List<Candidate>
    ) : HelpMenuAction()
}
