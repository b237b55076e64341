package app.nav.items

import candidate.Candidate

/**
 * Holds only its text, so data class equality compares that string alone.
 */
data class TopItem(
    val text: String,
) : Candidate
