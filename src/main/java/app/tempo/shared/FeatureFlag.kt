package app.tempo.shared

/**
 * Looked up through ApiRegistry by ReviewItemsController, which tells it when a review item has
 * been updated (rated) while the review items view is still shown.
 */
interface FeatureFlag {
    fun onItemUpdated()
}
