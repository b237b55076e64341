/*
 * Configures an image request in three steps: it adds ActionKindFactory.INSTANCE as a
 * transformation, sets the error image from the feature flag's profile placeholder, and then adds
 * a ResourceImageSource built from the constructor's resource id.
 */
package seller.account.binding

import app.imageloader.ActionKindFactory
import app.imageloader.ImageRequest
import app.imageloader.ResourceImageSource
import app.theme5.FeatureFlags

class ProfileItemConfigurator(
    private val labelResId: Int
) : (ImageRequest.Builder)-> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.apply {
            addTransformations(ActionKindFactory.INSTANCE)
            errorResId = FeatureFlags.instance.profilePicPlaceholder.getTitleResId(requireContext())
            addTransformations(ResourceImageSource(labelResId))
        }
    }
}
