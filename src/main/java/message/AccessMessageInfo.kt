package message

import app.seller.access.SellerBlockingInfoProvider

/**
 * What the seller access store hands out for its blocking message: the provider that shows the
 * blocking info screen.
 */
class AccessMessageInfo(val blockingInfoProvider: SellerBlockingInfoProvider)
