package utilapi

import app.module3.PlatformApi

/**
 * The networking module's utilities api; no caller in the tree asks it for anything yet.
 */
interface NetworkUtils : PlatformApi
