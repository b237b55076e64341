package app.tracing2

import java.util.regex.Pattern

/** The patterns of the tracing ids. */
object PatternHolder {
    /** [regex] compiled, ignoring case; with no regex, the pattern of a 32-digit trace id. */
    fun get(regex: String?): Pattern = Pattern.compile(regex ?: "^[0-9a-f]{32}$", Pattern.CASE_INSENSITIVE)
}
