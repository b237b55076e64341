/*
 * Maps a scanner handler to the simple name of its runtime class, so each subclass yields its own
 * name rather than the base type's name.
 */
package com.miroro.glass.elritia.views

import com.miroro.glass.elritia.handlers.ElriTiaHandler

internal object ScannerHandlerNameMapper : Function1<ElriTiaHandler, String> {
    override fun invoke(handler : ElriTiaHandler) : String = handler.javaClass.simpleName
}
