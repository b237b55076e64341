/*
 * Defines a closed set of app events: seven lifecycle singletons, three status events carrying a
 * value, and a preview-data singleton. Each case holds a private Logger2 built from its own name
 * and exposes that logger's TAG, so log lines can be told apart per event. Being sealed, a when
 * over AppEvent can cover every case without an else branch.
 */
package app.events3

import app.auth3.LoginState
import logging.LogTagged
import logging.Logger2
import app.permission.PermissionResult

/**
 * App lifecycle and status events, each with its own log tag.
 */
sealed class AppEvent : LogTagged {

    // --- App lifecycle markers.

    object PreAppStartup : AppEvent() {
        /**
         * TAG reads through to the logger, so it is whatever Logger2 derives from the given name.
         */
        private val tag = Logger2("EventPreAppStartup")
        override val TAG: String get() = tag.TAG
    }

    object AppStartup : AppEvent() {
        private val tag = Logger2("EventAppStartup")
        override val TAG: String get() = tag.TAG
    }

    object StartupBootstrapCompleted : AppEvent() {
        private val tag = Logger2("EventStartupBootstrapCompleted")
        override val TAG: String get() = tag.TAG
    }

    object AppForeground : AppEvent() {
        private val tag = Logger2("EventAppForeground")
        override val TAG: String get() = tag.TAG
    }

    object AppVisible : AppEvent() {
        private val tag = Logger2("EventAppVisible")
        override val TAG: String get() = tag.TAG
    }

    object AppStarted : AppEvent() {
        private val tag = Logger2("EventAppStarted")
        override val TAG: String get() = tag.TAG
    }

    object AppIdle : AppEvent() {
        private val tag = Logger2("EventAppIdle")
        override val TAG: String get() = tag.TAG
    }

    // --- Status change events.

    data class NetworkStatusChanged(
        val isAvailable: Boolean,
    ) : AppEvent() {
        /**
         * The tag is declared in the class body, not the constructor, so data-class equals,
         * hashCode and copy ignore it.
         */
        private val tag = Logger2("EventNetworkStatusChanged")
        override val TAG: String get() = tag.TAG

        /**
         * Keeps the Event prefix that the generated toString would lack, matching the log tag
         * name.
         */
        override fun toString(): String = "EventNetworkStatusChanged(isAvailable=$isAvailable)"
    }

    data class AuthStatusChanged(
        val authStatus: LoginState,
    ) : AppEvent() {
        private val tag = Logger2("EventAuthStatusChanged")
        override val TAG: String get() = tag.TAG

        override fun toString(): String = "EventAuthStatusChanged(authStatus=$authStatus)"
    }

    data class PermissionChanged(
        val permissionResult: PermissionResult,
    ) : AppEvent() {
        private val tag = Logger2("EventPermissionChanged")
        override val TAG: String get() = tag.TAG

        override fun toString(): String = "EventPermissionChanged(permissionResult=$permissionResult)"
    }

    object PreviewDataChanged : AppEvent() {
        private val tag = Logger2("EventPreviewDataChanged")
        override val TAG: String get() = tag.TAG
    }
}
