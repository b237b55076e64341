package event

import com.miroro.glass.seller.account.ui.info.model.InfoMenuItem

/**
 * What the personal info screen's menu shows. Loaded carries the rows and the handler that a
 * tapped editable row is handed to.
 */
sealed class MenuState {
    data class Loaded(
        val items: List<InfoMenuItem>,
        val onItemClick: (InfoMenuItem) -> Unit,
    ) : MenuState()
}
