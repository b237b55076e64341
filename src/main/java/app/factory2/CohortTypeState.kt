package app.factory2

/** the cohort type's state, as its factory builds it: only the value that it starts from. */
class CohortTypeState(val initial: Int)
