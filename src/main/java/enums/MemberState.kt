package enums

/**
 * Membership states of the club membership alert's footer, matched by name ignoring case.
 */
enum class MemberState {
    UNKNOWN,
}
