package orderdetails.bindings

import app.ui.lists.ConcatenatedList

/**
 * Holds the adapter of the carrier rows that CarrierDetailsItemsBuilder bound last; the builder
 * submits that row's items through it right after binding.
 */
internal object CarrierDelegateManager {
    lateinit var adapter: ConcatenatedList
}
