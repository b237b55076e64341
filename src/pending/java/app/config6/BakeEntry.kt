package app.config6

import app.core.AppComponent
import app.ui.StateCheckerP
import app.config6.PxKt.resolveIndex as resolveId
import app.config6.PxKt.toPrefix
import java.net.URLDecoder
import java.util.NoSuchElementException

class BakeEntry(val name: String, val value: String) {
    object Parser {
        // Reads the entry from the "token=" part of a status response
        fun parse(input: String): BakeEntry? {
            // Input without "status=" always yields null.
            if (input.contains("status=")) {
                try {
                    // first() throws NoSuchElementException when no part starts with "token="; the
                    // catch turns that into null.
                    return input.split(AppComponent.getSeparator(2))
                        .first { it.startsWith("token=") }
                        .replace("token=", "", false)
                        .let {
                            StateCheckerP.checkStateHandled()
                            // The decoded token must split into exactly three parts, or null is
                            // returned; the middle part is discarded.
                            URLDecoder.decode(it, "UTF-8").split("|").
                            takeIf { parts -> parts.size == 3}
                                ?.let { validParts -> BakeEntry(validParts[0], validParts[2])
                            }
                        }
                } catch (e: NoSuchElementException) {
                    return null
                }
            }
            return null
        }
    }

    /**
     * Produces "<id>:<value>", and names outside the three known prefixes give "-1:<value>".
     */
    fun toSlotString(): String {
        return StringBuilder().append(
            when (name) {
                toPrefix(1) -> resolveId(1)
                toPrefix(2) -> resolveId(2)
                toPrefix(3) -> resolveId(3)
                else -> -1
            }
        ).append(':').append(value).toString()
    }
}
