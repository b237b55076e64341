package auth.events

/**
 * An event of a cohort verification form that the form's screen is handed
 * ([com.miroro.glass.auth.ui.dorreria.screens.base.BaseCohortFormFragment.onCohortEvent]). The
 * screens only carry it; no file reads a member of one.
 */
class CohortEvent
