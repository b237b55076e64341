package pagestate

/**
 * What a screen shows once its data has come: [showContent] shows the content in place of the
 * global error view, and [isLoaded] ends the loading views.
 */
data class PageState(val showContent: Boolean, val isLoaded: Boolean)
