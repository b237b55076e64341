package upload

/**
 * The upload image controller's analytics handle ([UploadImageController.analytics]). The controller
 * creates one with the controller; the dismiss button of the pick-or-capture dialog
 * ([DismissDialogListener]) only reaches it, and no event is sent from it.
 */
class RewardModel
