package app.outcome

/** An event that the performance orchestrator hands to its handlers (signals, renders, errors). */
interface AnalyticsEvent
