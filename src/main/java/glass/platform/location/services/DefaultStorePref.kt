/*
 * Preference scope for default-store data, identified by its scope key.
 */
package glass.platform.location.services

import datastore.AppScope

internal object DefaultStorePref : AppScope("glass.platform.default_store")
