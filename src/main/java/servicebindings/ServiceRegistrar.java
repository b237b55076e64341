/*
 * Final class with no members that implements ContentModule and Refreshable.
 */
package servicebindings;

import app.callbacks2.Refreshable;
import marker2.ContentModule;

public final class ServiceRegistrar implements ContentModule, Refreshable {
}
