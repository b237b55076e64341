/*
 * Combines the Tag2 marker with the context-taking attach callback, adding no members.
 */
package app.api2;

public abstract interface Attacher extends Tag2, Attachable {
}
