package ui.promotional

/**
 * An element of a promotional view's content: a block of views or a group of blocks. A promo
 * discount's view state is one of these (the block its view shows).
 */
interface PromoDiscountModel
