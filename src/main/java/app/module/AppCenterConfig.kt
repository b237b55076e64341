/*
 * Holds the tracker settings that identify an organization, project, distribution group and
 * display name for the AppCenterApi type. Each value is computed by its stateless supplier object
 * on first read and then cached for the lifetime of the instance.
 */
package app.module

import app.styledtext.StringsHelper

class AppCenterConfig : TrackerHolder {
    override fun getType(): Class<AppCenterApi> = AppCenterApi::class.java

    /**
     * The lazy delegates use the default synchronized mode, so each supplier runs at most once per
     * instance, even under concurrent reads.
     */
    val organization: String by lazy(OrganizationSupplier)
    val project: String by lazy(ProjectSupplier)
    val distributionGroup: String by lazy(DistributionGroupSupplier)
    val displayName: String by lazy(DisplayNameSupplier)

    override fun getId(): String = "https://api.appcenter.ms"

    private object OrganizationSupplier : () -> String {
        override fun invoke(): String = "Example-Org"
    }

    private object ProjectSupplier : () -> String {
        override fun invoke(): String = "Example-Android-App"
    }

    private object DistributionGroupSupplier : () -> String {
        override fun invoke(): String = "Example_Internal_Testers"
    }

    private object DisplayNameSupplier : () -> String {
        /**
         * The resource lookup is deferred until first read, so StringsHelper must be ready by
         * then.
         */
        override fun invoke(): String = StringsHelper.getString(R.string.app_name)
    }
}
