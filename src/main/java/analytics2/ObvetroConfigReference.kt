package analytics2

import app.analytics2.AnalyticsConfig

/** Where the tracker reads its server config (endpoint and tracked events) from, on each call. */
typealias ObvetroConfigReference = () -> AnalyticsConfig
