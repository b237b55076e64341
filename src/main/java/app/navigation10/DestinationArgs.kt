package app.navigation10

import androidx.navigation.NavArgs

/** The arguments of a navigation destination, read from its bundle as Safe Args reads them. */
interface DestinationArgs : NavArgs
