package app.webcontent2;

import app.webcontentapi.WebContentApi;

/**
 * Declares no members of its own, so it behaves only as the interface's defaults allow.
 */
public final class NoOpWebContentApi implements WebContentApi {
}
