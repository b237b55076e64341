package glass.platform.performance;

/**
 * Built by PerformanceApiImpl's constructor and not kept: no caller reads a member of it.
 */
public final class Endpoints {}
