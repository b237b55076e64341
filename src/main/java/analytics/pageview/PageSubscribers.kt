package analytics.pageview

/**
 * The params form of observe: the block fills the page's event params each time they are sent, as
 * the watcher's listener (observe's member form takes the page data instead).
 */
fun PageSubscriber.observe(params: (EventParamsBuilder) -> Unit) = setListener(params)
