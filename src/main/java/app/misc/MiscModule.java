package app.misc;

/**
 * Built by ServiceRegistry and not kept: it is in no module list, so nothing initializes it, and
 * no caller reads a member of it.
 */
public final class MiscModule {}
