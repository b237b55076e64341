package tracing

/** The trace that an operation runs under, named by its trace id. */
class TraceHandle(@JvmField val id: String)
