package tracking

import app.module3.PlatformApi
import logging.LogTagged

/**
 * The networking module's request tracker, under the tag of the logger that the app's config
 * creates for it.
 */
interface RequestTracker : PlatformApi, LogTagged
