package upload

/**
 * The upload image controller's permissions helper ([UploadImageController.permissionsHelper]).
 * The dialog's capture button ([PermissionDialogListener]) reaches it before checking the camera
 * permission through PermissionsFlowController; the check itself is the controller's
 * handlePermissionRequest.
 */
class AdClickAction
