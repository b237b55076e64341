package headers

/**
 * The kinds of header that the Apollo version interceptor enumerates; the tree names none of them.
 */
enum class HeaderType
