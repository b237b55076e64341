package badgetypes

/**
 * Kinds of member of a unified badge group, by their __typename.
 */
enum class MemberType {
    BadgeGroupMember,
    CompositeGroupMember,
}
