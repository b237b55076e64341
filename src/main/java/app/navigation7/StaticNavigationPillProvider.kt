package app.navigation7

import app.navigation8.NavigationPill

/**
 * The owner of a row of navigation pills (app.seller.pills.PillAdapter's listener): told which
 * pill was tapped.
 */
interface StaticNavigationPillProvider {
    val navigationPill: (NavigationPill) -> Unit
}
