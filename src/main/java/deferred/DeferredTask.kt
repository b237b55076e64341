package deferred

/**
 * An action kept to be run later; whoever holds it runs [action] once the moment comes
 * (personalinfo.PersonalInfoActionHandler.get runs it for its side effect).
 */
class DeferredTask(val action: Runnable)
