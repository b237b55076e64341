package version

/**
 * Reads a dotted version name such as "24.3.1" or "24.3.1-beta" as (major, minor, patch). Each
 * part counts by its leading digits; a missing or non-numeric part counts as 0.
 */
fun String.toVersion(): Triple<Int, Int, Int> {
    val parts = split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
    return Triple(parts.getOrElse(0) { 0 }, parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
}
