package inventory

/**
 * Which kinds of WFS item the inventory list shows: multi-box and bundle items, virtual bundle
 * components, or both; the value is what the query sends.
 */
enum class InventoryItemFilter(val value: String) {
    MB_BUNDLE("MB_BUNDLE"),
    VB_COMP("VB_COMP"),
    MB_BUNDLE_VB_COMP("MB_BUNDLE,VB_COMP"),
}
