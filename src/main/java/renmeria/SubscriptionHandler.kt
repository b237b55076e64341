package renmeria

/**
 * The receiver that ChannelTypeMatcher filters notification events within; one is made for each
 * subscription response. Its callers use no member of it.
 */
class SubscriptionHandler
