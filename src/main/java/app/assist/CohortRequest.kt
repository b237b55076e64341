package app.assist

/** Which cohort form to load: the verification client and the cohort it verifies. */
data class CohortRequest(val clientId: String, val cohortType: CohortType)

/** The cohort whose form content a view model follows, and the client that asked for it. */
data class CohortSource(val cohortType: CohortType, val clientId: String)
