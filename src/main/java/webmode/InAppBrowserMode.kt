package webmode

/**
 * Opens a web page inside the app (its in-app browser tab) rather than handing it to another app
 * (webnav.openWebPage).
 */
object InAppBrowserMode
