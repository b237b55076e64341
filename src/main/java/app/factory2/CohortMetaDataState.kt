package app.factory2

/** the cohort metadata's state, as its factory builds it: only the value that it starts from. */
class CohortMetaDataState(val initial: Int)
