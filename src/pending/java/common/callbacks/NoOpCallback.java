package common.callbacks;

import modules.ContentModule;

/**
 * A ContentModule that adds no members of its own.
 */
public final class NoOpCallback implements ContentModule {}
