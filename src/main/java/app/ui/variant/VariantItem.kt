package app.ui.variant

/**
 * One selectable variant of an item, shown as a chip of a VariantButtonView, which keeps it under
 * the chip's view id.
 */
class VariantItem
