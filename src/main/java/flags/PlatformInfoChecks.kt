package flags

import app.flags.PlatformChecks
import app.flags.PlatformInfo

/** Property form of [PlatformChecks.isTiramuOrLater] for Kotlin callers. */
val PlatformInfo.isTiramuOrLater: Boolean
    get() = PlatformChecks.isTiramuOrLater(this)
