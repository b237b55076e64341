package app.message

/**
 * A marketing notification that MarketingMessageFactory's external factory may supply; the
 * default factory supplies none. Its callers read no member of it.
 */
interface MarketingNotification
