package membership

/**
 * The membership service, registered in the ApiRegistry by the membership feature when the app
 * has it; without one, callers count the user as no member.
 */
interface WalmartPlusService {
    /** Whether the signed-in user holds a membership. */
    suspend fun isMember(): Boolean
}
