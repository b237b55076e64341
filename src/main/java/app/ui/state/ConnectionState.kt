package app.ui.state

/** Whether the device has a validated internet connection; UNKNOWN until first checked. */
enum class ConnectionState { UNKNOWN, CONNECTED, DISCONNECTED }
