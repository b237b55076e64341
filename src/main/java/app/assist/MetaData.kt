package app.assist

/**
 * The option lists that come with a cohort form's layout (assist programs, schools). The cohort
 * view models carry it as [CohortDetails]; each form casts it to its own kind.
 */
interface MetaData

/** The cohort view models' name for a form's [MetaData]. */
typealias CohortDetails = MetaData
