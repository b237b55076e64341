package membership

/**
 * Membership state that the app already holds, registered in the ApiRegistry by the membership
 * feature; screens without one show their non-member content.
 */
interface MembershipChecker {
    /** Whether the signed-in user holds a membership. */
    val isMember: Boolean
}
