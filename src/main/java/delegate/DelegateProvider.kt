package delegate

/**
 * Base of the providers that a content module's presenter holder hands to a tempo fragment; the
 * fragment tells the kinds apart (with or without arguments, resource-aware or not) by subclass.
 */
abstract class DelegateProvider
