package provider

import app.module3.PlatformApi

/**
 * The data providers of the tempo module (cache, store, remote), registered as one platform api.
 */
interface Provider : PlatformApi
