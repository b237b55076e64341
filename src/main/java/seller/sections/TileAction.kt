package seller.sections

/**
 * The action of a product tile whose image is being loaded; the image request's size updater
 * (app.fulfillment.badge.ImageSizeUpdater) takes it along with the size. No caller reads a member of it.
 */
class TileAction
