package app.ui.variant

/**
 * A virtual pack: an item sold in several pack variants, which a VariantButtonView lays out as
 * its chips.
 */
class VirtualPackItem
