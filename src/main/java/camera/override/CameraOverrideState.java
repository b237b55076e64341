/*
 * Shared holder for the camera override flag; forceCamera1 stays null until a checker runs.
 */
package camera.override;

public final class CameraOverrideState {
    public static CameraOverrideState INSTANCE;
    public Boolean forceCamera1;
}
