package candidate

/**
 * An item of a list that the delegation adapters show: each delegate picks the items of its own
 * type out of a list of candidates.
 */
interface Candidate
