/*
 * Supplier that reports a stored trim level as a one-entry map under "trimMemoryLevel", turning
 * the number into a label.
 */
package memory

class TrimMemoryLevelFunction(val owner: MemoryDiagnosticDelegate, val trimLevel: Int) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return mapOf(
            "trimMemoryLevel" to when (this.trimLevel) {
                60 -> "Moderate"
                80 -> "Complete"
                40 -> "Background"
                20 -> "UI hidden"
                15 -> "Running critical"
                10 -> "Running low"
                5 -> "Running moderate"
                else -> "unknown"
            }
        )
    }
}
