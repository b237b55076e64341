package counters

/** Whether the app's process is in the foreground, as AppLifecycleObserver tracks it. */
enum class AppState {
    FOREGROUND,
    BACKGROUND
}
