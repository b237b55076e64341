/*
 * Hooks the in-app review feature into module start-up by registering a factory for
 * InAppReviewApiImpl under InAppReviewApi.
 */
package inappreview

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import reviewapi.InAppReviewApi

class InAppReviewModule : Module {

    /**
     * Nothing is needed when the module is attached.
     */
    override fun attach(context: Context) {}

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // Throws ClassCastException if the registry is not a PlatformApiRegistry, and registration
        // then never happens.
        registry as PlatformApiRegistry
        registry.register(
            InAppReviewApi::class.java,
            InAppReviewApiFactory.instance
        )
    }

    /**
     * Each invoke returns a new InAppReviewApiImpl.
     */
    class InAppReviewApiFactory : () -> InAppReviewApiImpl {
        override fun invoke(): InAppReviewApiImpl =
            InAppReviewApiImpl()

        companion object {
            val instance =
                InAppReviewApiFactory()
        }
    }

    override val TAG: String
        get() = "InAppReviewModule"
}
