/*
 * Adds two shared transformation instances to an image request builder, one through
 * addTransformations and one directly into its transformations list.
 */
package app.listeners

import app.imageloader.ActionKindFactory
import app.imageloader.BlankImageSource
import app.imageloader.ImageRequest

object BuilderConfigurer : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.addTransformations(ActionKindFactory.INSTANCE)
        builder.transformations.add(BlankImageSource.INSTANCE)
    }
}
