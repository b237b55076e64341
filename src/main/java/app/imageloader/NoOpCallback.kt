package app.imageloader

// Listener that ignores every event it receives.
val NoOpCallback: (ImageRequest.Builder) -> Unit = {}
