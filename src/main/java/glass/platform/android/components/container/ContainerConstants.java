/*
 * Empty holder class that declares no members.
 */
package glass.platform.android.components.container;

public final class ContainerConstants {
}
