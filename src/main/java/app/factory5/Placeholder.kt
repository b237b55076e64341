package app.factory5

/** The default instance that [DefaultInstanceSupplier] makes, with its [value]. */
class Placeholder(val value: Int)
