package app.eventlog;

/**
 * The application's event log, built once per CoreModules and handed out only through
 * CoreModules.getEventLog; no caller reads a member of it.
 */
public final class EventLog {}
