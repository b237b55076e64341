package app.validation2

import app.module3.PlatformApi
import app.validation.ValidationRegistry

/** The app's input rules, as ValidationModule was configured with them. */
interface ValidationApi : PlatformApi {
    val validation: ValidationRegistry
}
