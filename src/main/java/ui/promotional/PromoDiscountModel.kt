package ui.promotional

/** An element of a promotional view's content: a block of views or a group of blocks. */
interface PromotionalItem
