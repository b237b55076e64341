/*
 * Singleton function object that returns PatternHolder's Pattern for a null argument on each call.
 */
package app.defaults2

import app.tracing2.PatternHolder
import java.util.regex.Pattern

class PatternSupplier private constructor() : () -> Pattern {
    companion object {
        val instance = PatternSupplier()
    }

    override fun invoke(): Pattern {
        return PatternHolder.get(null)
    }
}
