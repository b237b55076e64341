package moduleutils

import app.tempo.layout.ContentModuleUtils
import marker2.ContentModule

/** The module that this one shows: a wrapper's inner module, else the module itself. */
fun ContentModule.resolveModule(): ContentModule = ContentModuleUtils.unwrap(this)

/** The module's type, or null when it has none. */
fun ContentModule.getModuleType(): String? = ContentModuleUtils.getKey(this)

/** The module's own analytics data. */
fun ContentModule.getModuleMetadata(): Map<String, Any?> = ContentModuleUtils.getData(this)
