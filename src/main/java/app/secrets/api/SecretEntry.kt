package app.secrets.api

/**
 * One secret entry; its value is read from [supplier] only when the entry is looked up.
 */
class SecretEntry(@JvmField val supplier: () -> String?)
