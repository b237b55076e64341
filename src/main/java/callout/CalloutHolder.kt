package callout

/**
 * A shown overlay component that holds an in-app callout; [messageType] says which kind of
 * callout it holds.
 */
interface CalloutHolder {
    val messageType: Type

    enum class Type {
        TOOLTIP,
        BANNER,
        HERALD,
        MODAL,
        UNKNOWN,
    }
}
