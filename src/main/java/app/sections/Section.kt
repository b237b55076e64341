package app.sections

/** A section of a product grid: its header, or its products. */
interface Section
