/*
 * Builds a fresh AppCenterConfig each time it is invoked.
 */
package app.module

object AppCenterConfigFactory : () -> AppCenterConfig {
    override fun invoke(): AppCenterConfig = AppCenterConfig()
}
