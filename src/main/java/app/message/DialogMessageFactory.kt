/*
 * Wraps a lambda that builds a dialog fragment as a MessageFactory.
 */
package app.message

import glass.platform.android.components.container.BaseDialogFragment

data class DialogMessageFactory(val dialogFactory: () -> BaseDialogFragment) : MessageFactory()
