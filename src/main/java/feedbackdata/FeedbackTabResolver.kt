package feedbackdata

/**
 * Made by the feedback screen as it picks its first tab; the tab itself comes from the most recent
 * rating that `SellerFeedbackPreferences` keeps.
 */
class FeedbackTabResolver
