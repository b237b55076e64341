/*
 * Drives an image-upload screen: it keeps the upload state, turns it into a view state for the
 * attached view, and handles add and remove actions from that view. Adding an image depends on the
 * view's configured selection mode: it either launches capture directly or shows a dialog whose
 * texts come from the state's top bar data. Each launch path first checks a permission through the
 * registry. Removing an image copies the state, clears the selected image's error and renders. It
 * then moves accessibility focus to the add container or to a nearby image, rendering again in the
 * second case.
 */
package upload

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.module3.ApiRegistry
import app.uploadimage.DefaultUploadImageViewModel
import app.uploadimage.ImageSelectionMode
import app.uploadimage.UploadImageViewEvent
import app.uploadimage.UploadImageViewModel
import app.uploadimage.UploadImageViewState
import app.uploadimage.copy
import com.miroro.glass.ui.shared.uploadimage.UploadImageView
import controller.BaseController
import glass.platform.permissions.api.PermissionsFlowController
import app.permission.PermissionType

/**
 * Starts from the given default state and serves the view as both controller and action handler,
 * so add and remove events from the view arrive here.
 */
class UploadImageController<M : UploadImageViewModel>(
    uploadState: DefaultUploadImageViewModel
) : BaseController<UploadImageView, UploadImageViewModel>("DefaultUploadImageViewController"),
    UploadImageViewController,
    UploadImageActions {

    /**
     * removeImage replaces this with copies instead of editing it; render reads the current value,
     * so a change shows only once render runs.
     */
    var uploadState: UploadImageViewModel = uploadState

    @JvmField
    val analytics = RewardModel()

    /**
     * Keeps the current image Uri for setUri and getUri and performs the capture launch that
     * launchPicker delegates to.
     */
    val imageState = DefaultCaptureImageController()
    @JvmField
    val permissionsHelper = AdClickAction()

    override fun setUri(uri: Uri?) {
        imageState.uri = uri
    }

    override fun getUri(): Uri? = imageState.uri

    override fun render() {
        // Nothing is drawn while the view reference is empty; the view state mixes the selected
        // image's texts and focus position with the top bar and image list of the whole upload
        // state.
        viewRef.get()?.setViewState(
            uploadState.selectedImage.run {
                UploadImageViewState(
                    title,
                    subtitle,
                    tip,
                    addImageActionText,
                    errorMessage,
                    uploadState.topBar,
                    uploadState.images,
                    focusPosition
                )
            }
        )
    }

    fun launchPicker(context: Context) {
        imageState.launchCapture(context)
    }

    override fun onAddClicked(view: View) {
        // A null view or config falls into the empty else branch, so the click has no effect.
        when (viewRef.get()?.config?.imageSelectionMode) {
            ImageSelectionMode.CAMERA -> {
                val context = view.context
                handlePermissionRequest(PermissionType.CAMERA) {
                    launchPicker(context)
                }
            }
            ImageSelectionMode.LIBRARY -> {
                // Nothing to do for this mode.
            }
            ImageSelectionMode.CHOOSE -> {
                val context = view.context
                // The top bar data supplies the dialog's title, message and button labels; if it
                // is null, all of them are null.
                val dialogData = uploadState.topBar

                val dialog = AlertDialog.Builder(context)
                    .setTitle(dialogData?.title)
                    .setMessage(dialogData?.message)
                    .setPositiveButton(
                        dialogData?.captureImageText,
                        DialogInterface.OnClickListener { _, _ ->
                            handlePermissionRequest(PermissionType.CAMERA) {
                                launchPicker(context)
                            }
                        }
                    )

                // The cancel button is added only when its label exists, and it only closes the
                // dialog.
                val cancelAddPhotoText = dialogData?.cancelAddPhotoText
                if (cancelAddPhotoText != null) {
                    dialog.setNegativeButton(cancelAddPhotoText) { _, _ -> }
                }

                val pickImageText = dialogData?.pickImageText
                // This choice also calls launchPicker, but it checks read-storage permission
                // instead of camera permission.
                if (pickImageText != null) {
                    dialog.setNeutralButton(pickImageText) { _, _ ->
                        handlePermissionRequest(PermissionType.READ_EXTERNAL_STORAGE) {
                            launchPicker(context)
                        }
                    }
                }

                dialog.create()
                    .show()
            }
            else -> {}
        }
    }

    // Runs the block only when the permission is already granted.
    private inline fun handlePermissionRequest(
        permissionType: PermissionType,
        onPermissionGranted: () -> Unit
    ) {
        // The permissions controller is fetched from the registry on each call; a false result
        // just returns, so the click shows nothing.
        val hasPermission = ApiRegistry.get(PermissionsFlowController::class.java)
            .hasPermissions(permissionType)
        if (hasPermission) {
            onPermissionGranted.invoke()
        }
    }

    /**
     * i must be a valid index into the current images, or removeAt throws. The list is copied to a
     * mutable one, so the removal builds a new list for the copied state.
     */
    override fun removeImage(i: Int) {
        uploadState =
            uploadState.copy(images = uploadState.images.toMutableList().apply { removeAt(i) })

        // Clearing the selected image's error means the render below shows no error message after
        // a removal.
        uploadState = uploadState.copy(selectedImage = uploadState.selectedImage.copy(errorMessage = null))

        render()

        if (uploadState.images.isEmpty()) {
            // Move the screen reader focus to the add-image container.
            viewRef.get()?.sendAccessibilityCommand(UploadImageViewEvent.SetFocusOnAddImageContainer.INSTANCE)
        } else {
            // Focus keeps the same index, clamped to the new last index. Removing index 2 of three
            // images leaves indices 0 and 1, so focus goes to 1. Removing index 0 keeps focus at
            // 0, which is now the former second image.
            val newCurrentPositionToFocus =
                i.coerceAtMost(uploadState.images.lastIndex)

            uploadState = uploadState.copy(
                selectedImage = uploadState.selectedImage.copy(
                    focusPosition = newCurrentPositionToFocus
                )
            )

            // This second render applies the new focus position; the first one already showed the
            // shorter list.
            render()
        }
    }
}
