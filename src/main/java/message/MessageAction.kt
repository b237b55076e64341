package message

/**
 * What the blocking info screen offers besides its message: nothing, signing out, a link to
 * seller support, or a retry. A MessageInfoConfig carries it by name through a parcel.
 */
enum class MessageAction {
    NoAction,
    Signout,
    SELLER_SUPPORT,
    RETRY,
}
