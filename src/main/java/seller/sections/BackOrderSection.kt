package seller.sections

/** Back-order row of a product tile; BackOrderView takes it in setData. */
class BackOrderSection
