package listing

import candidate.Candidate

/**
 * The rows of a seller list screen; an empty list clears what the screen shows.
 */
data class ItemListState(val items: List<Candidate>)
