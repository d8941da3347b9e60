/*
 * Runs the image editing screen: it reads the launch extras into ImageEditorViewModel, observes
 * that model's LiveData through ImageEditorStateHandler instances told apart by an integer, and
 * routes toolbar, button, crop view and alt-text events to the listener classes. It builds camera
 * or document-picker intents, which go out through activityResultLauncher; their results come back
 * to ImageEditorResultHandler. A camera capture is written to photoFile, which fixImageOrientation
 * and rotateAndSave later rewrite. Alt-text edits are stored on the current image, and each edit
 * recomputes whether the button gated by descriptions is enabled.
 */
package com.branelor.imageeditor

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.widget.doAfterTextChanged
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import app.imageeditor.binding.ImageEditorFragmentBinding
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import controller.ImageEditorController
import com.branelor.ruralvista.R
import app.core.orFalse
import app.core.orTrue
import dagger.hilt.android.AndroidEntryPoint
import app.imageeditor.ui.CropImageBitmapTarget
import app.imageeditor.ui.CropImageViewTarget
import app.imageeditor.ui.EditorActionListener
import app.imageeditor.ui.ImageEdit
import app.imageeditor.ui.ImageEditAdapter
import app.imageeditor.ui.ImageEditorDialogClickListener
import app.imageeditor.ui.ImageEditorResultHandler
import app.imageeditor.ui.ImageEditorStateHandler
import app.imageeditor.ui.ImageEditorToolbarClickListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream
import java.io.File

@AndroidEntryPoint
class ImageEditorActivity : Hilt_ImageEditorActivity<ImageEditorFragmentBinding>() {

    var openCamera = false
    lateinit var photoFile: File
    lateinit var mCropImageUri: Uri
    /**
     * Falls back to 4 when the launch extra is missing.
     */
    var maxThumbnailPositions: Int = 0
    lateinit var imageEditAdapter: ImageEditAdapter
    lateinit var imageEditorController: ImageEditorController
    /**
     * Falls back to true when the extra is missing, so alt text is demanded unless the caller
     * turns it off.
     */
    var altDescriptionRequired: Boolean = true

    val viewModel: ImageEditorViewModel by viewModels()

    /**
     * Must match the authority of a FileProvider declared for this package, or
     * FileProvider.getUriForFile throws IllegalArgumentException.
     */
    val fileProviderAuthority: String by lazy { "$packageName.provider" }

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.activity_image_editor
    }

    @SuppressLint("SyntheticAccessor")
    override fun initViews() {
        getString(R.string.title_image_editor_activity).apply {
            binding.toolbar.announceForAccessibility(this)
            title = this
        }
        // With no extras at all, the screen starts with an empty image list, both flags false, 4
        // thumbnail positions and alt text required.
        intent.extras.also { extras ->
            openCamera = extras?.getBoolean("openCamera").orFalse()
            viewModel.prepareImages(
                extras?.getParcelableArrayList("images") ?: arrayListOf()
            )
            viewModel.prepareMultipleLoad(extras?.getBoolean("isMultipleLoad", false).orFalse())
            viewModel.prepareEditing(extras?.getBoolean("isEditing", false).orFalse())
            maxThumbnailPositions = extras?.getInt("maxThumbnailPositions", 4) ?: 4
            altDescriptionRequired = extras?.getBoolean("alt_description_required", true).orTrue()
        }
        // Each LiveData gets its own handler instance; the integer tells the handler which state
        // it is reacting to, so keep each number paired with its LiveData when rewiring.
        viewModel.editing.observe(this, Observer(ImageEditorStateHandler(this, 1)))
        viewModel.multipleLoad.observe(this, Observer(ImageEditorStateHandler(this, 2)))
        viewModel.selectedImage.observe(this, Observer(ImageEditorStateHandler(this, 3)))
        viewModel.selectedIndex.observe(this, Observer(ImageEditorStateHandler(this, 5)))
        viewModel.images.observe(this, Observer(ImageEditorStateHandler(this, 6)))
        viewModel.currentImage.observe(this, Observer(ImageEditorStateHandler(this, 7)))
        viewModel.doneEnabled.observe(this, Observer(ImageEditorStateHandler(this, 8)))
        viewModel.loading.observe(this, Observer(ImageEditorStateHandler(this, 0)))
        with(binding) {
            toolbar.setOnMenuItemClickListener(ImageEditorResultHandler(this@ImageEditorActivity))
            cancelButton.setOnClickListener(ImageEditorToolbarClickListener(this@ImageEditorActivity, 0))
            saveButton.setOnClickListener(ImageEditorToolbarClickListener(this@ImageEditorActivity, 1))
            cropImageView.setOnCropImageCompleteListener(ImageEditorResultHandler(this@ImageEditorActivity))
            cropImageView.setOnSetImageUriCompleteListener(ImageEditorResultHandler(this@ImageEditorActivity))
            toolbar.setNavigationOnClickListener(ImageEditorToolbarClickListener(this@ImageEditorActivity, 2))
            deleteButton.setOnClickListener(ImageEditorToolbarClickListener(this@ImageEditorActivity, 3))
            // Writes straight into the ImageEdit held by currentImage. When that is the same
            // instance as a list entry, which selectImage arranges for added images,
            // updateDoneButton sees the new text at once.
            altTextInput.doAfterTextChanged {
                this@ImageEditorActivity.viewModel.currentImage.value?.imageDescription =
                    it?.toString().orEmpty()
                updateDoneButton()
            }

            altTextInput.setOnEditorActionListener(EditorActionListener(this@ImageEditorActivity))

            if (altDescriptionRequired) {
                // Appends an asterisk to the empty-state label to mark the description as
                // mandatory.
                emptyText.text = "${emptyText.text} *"
            }
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Callers launch the returned intent through activityResultLauncher. On the camera path,
     * photoFile is replaced by a new file each time, so it must not be read as the previous
     * capture afterwards.
     */
    fun createImageIntent(fromCamera: Boolean): Intent {
        val intent: Intent
        if (fromCamera) {
            // Example name: "photo" + 1700000000000 + ".jpg" gives photo1700000000000.jpg in the
            // app's external Pictures directory.
            photoFile = createPhotoFile("photo" + System.currentTimeMillis() + ".jpg")
            val uri = FileProvider.getUriForFile(this, fileProviderAuthority, photoFile)
            intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            // every app able to take the picture may read and write the output file
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .map { it.activityInfo.packageName }
                .forEach {
                    // A camera app writes to EXTRA_OUTPUT, so it needs write access to the content
                    // URI as well as read access; the grant goes to each package that resolves the
                    // capture intent.
                    grantUriPermission(
                        it,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
        } else {
            // Opens the system document picker for any image type, wrapped in a chooser that
            // carries the app's title.
            val documentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            documentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            documentIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            documentIntent.type = "image/*"
            intent = Intent.createChooser(
                documentIntent,
                resources.getString(R.string.intent_dialog_title)
            )
        }
        return intent
    }

    fun loadImage(image: ImageEdit?) {
        // A local copy is loaded from its URI into the crop view. The disk cache is turned off, so
        // a file rewritten at the same URI, such as after a rotation, is decoded again. Any other
        // image, including null, loads imageWebUrl into a bitmap target.
        if (image?.imageFile != null) {
            Glide.with(this).asBitmap().load(image.uri).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(CropImageViewTarget(this, image, binding.cropImageView))
        } else {
            Glide.with(this).asBitmap().load(image?.imageWebUrl).dontAnimate()
                .into(CropImageBitmapTarget(this, image))
        }
    }

    fun updateDoneButton() {
        // True when alt text is optional, or when every image has a non-empty description. If the
        // list is null and alt text is required, the orFalse() yields false. Example: descriptions
        // "a" and "" give false.
        val imageDescriptionInputValid =
            !altDescriptionRequired || viewModel.images.value?.all { it.imageDescription.isNotEmpty() }
                .orFalse()
        binding.deleteButton.isEnabled = imageDescriptionInputValid
    }

    fun fixImageOrientation(photoPath: String) {
        val ei = ExifInterface(photoPath)
        val orientation =
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        // Only the three pure rotations are handled; undefined, normal and mirrored orientations
        // leave the file as it is.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateAndSave(photoPath, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateAndSave(photoPath, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateAndSave(photoPath, 270f)
        }
    }

    fun createPhotoFile(suffix: String): File =
        getExternalFilesDir(Environment.DIRECTORY_PICTURES).let {
            // A failure to create the directory is only logged; the File is still built and
            // returned.
            if (it != null && !it.exists() && !it.mkdirs()) {
                Log.wtf("Main", "failed to create directory")
            }
            File("""${it?.path}${File.separator}$suffix""")
        }

    @SuppressLint("SyntheticAccessor")
    fun rotateAndSave(photoPath: String, degree: Float) {
        // decodeFile returns null for an unreadable file, and bmp.width then throws. photoFile
        // must already be set by createImageIntent(true), or the lateinit access throws.
        val bmp = BitmapFactory.decodeFile(photoPath)
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedBitmap =
            android.graphics.Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        val bos = ByteArrayOutputStream()
        // Quality 100 still re-encodes as JPEG. The bytes replace the whole contents of photoFile.
        rotatedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, bos)
        photoFile.writeBytes(bos.toByteArray())
    }

    // region actions

    @SuppressLint("SyntheticAccessor")
    fun showExitDialog() {
        // "No" only dismisses the dialog; "yes" is handled by ImageEditorDialogClickListener with
        // tag 0.
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(this).apply {
                setTitle(
                    this@ImageEditorActivity.resources.getString(
                        R.string.cancel_exit
                    )
                )
                setMessage(this@ImageEditorActivity.resources.getString(R.string.exit_message))
                setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                setPositiveButton(
                    R.string.yes,
                    ImageEditorDialogClickListener(this@ImageEditorActivity, 0)
                )
            }
        val alert11 = alertDialogBuilder.create()
        alert11.show()
    }

    // endregion
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // super is not called, so Back never closes the screen directly; leaving always goes
        // through the exit dialog.
        showExitDialog()
    }

    @SuppressLint("SyntheticAccessor")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and an empty array, such as after a cancelled request,
        // counts as denied. On success, mCropImageUri must already be set, or the lateinit access
        // throws.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(
                this, this@ImageEditorActivity.resources
                    .getString(R.string.permissions_not_granted), Toast.LENGTH_LONG
            ).show()
        } else {
            binding.cropImageView.setImageUriAsync(mCropImageUri)
        }
    }

    // region activity registry implementation
    @SuppressLint("SyntheticAccessor")
    override fun registerActivityLauncher() {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // must run during creation.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ImageEditorResultHandler(this)
            )
    }

    //  endregion
}
