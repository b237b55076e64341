/*
 * Holds the control mode used when the layout defaults mask sets bit 4.
 */
package app.sections;

public final class TileLayoutDefaults {
    public static final ControlMode DEFAULT_CONTROL_MODE = ControlMode.INFINITE_SCROLL;
}
