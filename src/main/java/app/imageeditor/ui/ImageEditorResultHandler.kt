/*
 * Receives the results of the editor's camera or gallery launch, its toolbar menu taps and the
 * crop view's asynchronous callbacks, all acting on the shared activity. A picked or captured
 * image is probed for readability and copied into a fresh photo file, which becomes the activity's
 * photoFile. It is then handed to the crop view, and onSetImageUriComplete adds that file to the
 * view model. Cropping and rotating both end in getCroppedImageAsync, whose result returns through
 * onCropImageComplete, which also re-enables the rotate item.
 */
package app.imageeditor.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.system.ErrnoException
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.ui.showSnackbarResource
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.ruralvista.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

class ImageEditorResultHandler(private val activity: ImageEditorActivity) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult>, CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.let {
                // A null data Uri means the camera wrote into photoFile. A non-null one still
                // counts as a camera result when the intent action is ACTION_IMAGE_CAPTURE.
                var isCamera = data.data == null
                if (!isCamera) {
                    isCamera = data.action == MediaStore.ACTION_IMAGE_CAPTURE
                }

                // For camera results the orientation is fixed first. photoFile is then exposed
                // through the FileProvider authority, so it can be read like a gallery content
                // Uri.
                var resultUrl = if (isCamera) {
                    activity.fixImageOrientation(activity.photoFile.absolutePath)
                    FileProvider.getUriForFile(
                        activity,
                        activity.fileProviderAuthority,
                        activity.photoFile)
                } else {
                    data.data
                }

                // An ErrnoException cause means the file can't be read without storage permission
                var showFileError = false
                // Opening and closing the stream only tests readability. A FileNotFoundException
                // without an ErrnoException cause is ignored and loading continues. Any other
                // failure shows an error and returns, which also skips the orientation pass below.
                try {
                    val inputStream = activity.contentResolver.openInputStream(resultUrl!!)
                    inputStream?.close()
                } catch (catchedException: FileNotFoundException) {
                    val cause = catchedException.cause
                    if (cause is ErrnoException) {
                        showFileError = true
                    }
                } catch (e: Exception) {
                    activity.binding.root.showSnackbarResource(R.string.loading_image_error, true)
                    return
                }

                val permissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                // Permission is requested only when it is missing and the probe hit the errno
                // case. The Uri is kept on the activity first, and the request uses request code
                // 0.
                if ((activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) &&
                    showFileError
                ) {
                    if (resultUrl != null) {
                        activity.mCropImageUri = resultUrl
                    }
                    activity.requestPermissions(permissions.toTypedArray(),0)
                }

                // Copies the picked content into a new time-stamped file, so the editor works on
                // its own copy rather than the source Uri.
                if (!showFileError && resultUrl != null) {
                    activity.contentResolver.openFileDescriptor(resultUrl, "r").use {
                        FileInputStream(it?.fileDescriptor).use { fis ->

                        val destFile = activity.createPhotoFile(
                            "photo" + System.currentTimeMillis() + ".jpg"
                        )
                        FileOutputStream(destFile.absolutePath).use { fos ->

                        val buffer = ByteArray(4 * 1024)
                        var read: Int
                        // Each write uses the count actually read, so a short final chunk of, say,
                        // 1000 bytes writes only 1000 of the 4096-byte buffer.
                        while (fis.read(buffer).also { read = it } != -1) {
                            fos.write(buffer, 0, read)
                        }
                        }

                        // photoFile is switched only after the copy finishes, and
                        // onSetImageUriComplete later adds this file, not resultUrl, to the
                        // images.
                        activity.photoFile = destFile
                        }
                    }
                }
                // When the errno case hit, nothing is loaded into the crop view here.
                if (!showFileError) {
                    activity.binding.cropImageView.setImageUriAsync(resultUrl)
                }
            } ?: run {
                activity.photoFile.absolutePath
                // With no result intent at all, the camera output already in photoFile is loaded
                // directly.
                activity.binding.cropImageView.setImageUriAsync(Uri.fromFile(activity.photoFile))
            }
            // Runs for every successful result that reaches this point, so a camera photo gets a
            // second orientation pass; a missing or empty file is skipped.
            if (activity.photoFile.exists() && activity.photoFile.length() > 0) {
                activity.fixImageOrientation(activity.photoFile.absolutePath)
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // Cancelling with no images yet leaves nothing to edit, so the editor closes as
            // cancelled. If images exist, it stays open.
            if (activity.viewModel.images.value.orEmpty().isEmpty()) {
                val returnIntent = Intent()
                activity.setResult(Activity.RESULT_CANCELED, returnIntent)
                activity.finish()
            }
        }
    }
    /**
     * Always returns true, so every menu item counts as handled; item is asserted non-null.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.delete_menu -> {
                val builder = MaterialAlertDialogBuilder(activity)
                    .setTitle(activity.resources.getString(R.string.delete_image_title))
                    .setMessage(activity.resources.getString(R.string.delete_image_text))
                    .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.yes, ImageEditorDialogClickListener(activity, 1))
                    .create()
                builder.show()
            }
            R.id.crop_menu -> {
                val cropView = activity.binding.cropImageView
                // Only opens the crop overlay. loading is set true here and cleared when the crop
                // is applied or cancelled from the toolbar.
                if (!cropView.isShowCropOverlay) {
                    activity.viewModel.loading.value = true
                    cropView.setShowCropOverlay(true)
                    cropView.setGuidelines(CropImageView.Guidelines.ON)
                }
            }
            R.id.rotate_menu -> {
                val toolbar = activity.binding.toolbar
                // Rotate stays disabled until onCropImageComplete re-enables it, so repeated taps
                // cannot start overlapping rotations.
                toolbar.menu.findItem(
                    R.id.rotate_menu)
                    .isEnabled = false

                activity.binding.cropImageView.rotateImage(-90)
                // The rotation is kept by cropping the whole rotated image, and that result
                // arrives in onCropImageComplete.
                activity.binding.cropImageView.getCroppedImageAsync()
            }
        }
        return true
    }

    // A crop or a rotation finished: the result is saved as a new photo file that replaces the selected image.
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        activity.binding.toolbar.menu.findItem(R.id.rotate_menu).isEnabled = true
        if (result.isSuccessful && result.bitmap != null) {
            PhotoSaver(activity, result).save(activity.lifecycleScope)
        } else {
            activity.binding.root.showSnackbarResource(R.string.loading_image_error, true)
        }
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            activity.binding.root.showSnackbarResource(R.string.loading_image_error, true)
        }
        // the picked or taken photo, copied to the editor's photo file, joins the images being edited
        if (error == null) activity.viewModel.addImage(Uri.fromFile(activity.photoFile), activity.photoFile)
    }
}
