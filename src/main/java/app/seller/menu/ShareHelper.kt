package app.seller.menu

/**
 * A seller screen's share handle: the fragment keeps one and hands it, with itself, to the
 * ShareIntentLauncher that opens the chooser for each share action its view model posts.
 */
class ShareHelper
