/*
 * Exposes the diagnostics assertion as a function value that reports a false condition and returns
 * the condition unchanged, so callers can branch on it.
 */
package diagnostics2

class DiagnosticAssertReference private constructor() {
    companion object {
        val DIAGNOSTIC_ASSERT = fun(condition: Boolean, metaData: DiagnosticMetaData, message: String): Boolean {
            Diagnostics.assertTrue(condition, metaData, message)
            return condition
        }
    }
}
