package app.module

/**
 * The App Center service that [AppCenterConfig] configures, the type its provider entry provides.
 */
interface AppCenterApi
