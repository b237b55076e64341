/*
 * ContentModule implementation that declares no members of its own.
 */
package common.callbacks;

import marker2.ContentModule;

public final class NoOpCallback implements ContentModule {}
