package seller.common.state

/**
 * Tells a paginated screen that its list was cleared and is loading again from the first page.
 */
object ResetEvent
