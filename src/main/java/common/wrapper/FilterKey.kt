package common.wrapper

/**
 * Keys of the conversation list's single-valued filters, as the list keeps the selected value of
 * each.
 */
enum class FilterKey {
    STATUS_TYPE,
}
