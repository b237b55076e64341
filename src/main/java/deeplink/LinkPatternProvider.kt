/*
 * Builds PatternRule objects that pair a path with a matcher for the fixed scheme and host
 * matchers, and gives equality, hashing and printing based on array contents rather than array
 * identity.
 */
package deeplink

class LinkPatternProvider(
    val hosts: Array<String>,
) {

    val scheme: String = "sellercenter"

    /**
     * The parameter shadows the property: matchers for the constructor's hosts come first, then
     * the argument's, and a host in both gets two matchers.
     */
    fun createPattern(path: String, hosts: Array<String>): PatternRule {
        return PatternRule(
            path,
            LinkMatcher.SchemeMatcher(scheme),
            *this.hosts.map { LinkMatcher.HostMatcher(it) }.toTypedArray(),
            *hosts.map { LinkMatcher.HostMatcher(it) }.toTypedArray()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkPatternProvider) return false

        if (scheme != other.scheme) return false
        if (!hosts.contentEquals(other.hosts)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheme.hashCode()
        result = 31 * result + hosts.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "LinkPatternProvider(scheme=$scheme, hosts=${hosts.contentToString()})"
    }
}
