package app.elritia

import datastore.AppScope

/** The preferences scope of the scanner's messaging and location prompts. */
val elriTia: AppScope = AppScope("glass.platform.elritia")
