package app.message

/**
 * The factory of a custom-view callout that CalloutMessageFactory may carry; CalloutMessage logs
 * a diagnostic when a custom-view callout has none. Its callers call no member of it.
 */
interface CustomCalloutMessageFactory
