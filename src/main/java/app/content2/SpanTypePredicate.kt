/*
 * Predicate over span providers that is true only for FallbackComponent instances.
 */
package app.content2

import app.styledtext.SpanProvider

object SpanTypePredicate : (SpanProvider) -> Boolean {

    override fun invoke(span: SpanProvider): Boolean =
            span is FallbackComponent
}
