/*
 * Acts as a single callback type whose index, fixed at construction, decides how an incoming value
 * drives the image editor activity. invoke casts the value to what that index expects: a flag for
 * 0–2 and any index above 7, the current image for 3 and 7, an input option for 4, a pick request
 * for 5 and the image list for 6. Flags and images are routed to onFlagChanged and
 * onCurrentImageChanged, which branch on the same index again.
 */
package app.imageeditor.ui

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import com.branelor.imageeditor.ChooseInputPhotoBottomSheetDialog
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.ruralvista.R

class ImageEditorStateHandler(private val activity: ImageEditorActivity, private val index: Int): Function1<Any?, Unit> {
    fun onFlagChanged(flag: Boolean){
        if (index == 0) {
            // Index 0: delete, crop and rotate stay disabled while the flag is true.
            activity.binding.toolbar.menu.findItem(R.id.delete_menu).isEnabled = !flag
            activity.binding.toolbar.let {
                it.menu.findItem(R.id.crop_menu).isEnabled = !flag
                it.menu.findItem(R.id.rotate_menu).isEnabled = !flag
            }

        } else if (index == 1) {
            // Index 1: the picker is launched once the flag turns false, and openCamera chooses
            // between camera and gallery.
            if (!flag!!) {
                activity.activityResultLauncher.launch(activity.createImageIntent(activity.openCamera))
            }
        } else if (index == 2) {
            // Index 2: true refreshes the done button; false hides the thumbnail list and the
            // delete item.
            if (flag!!) {
                activity.updateDoneButton()
            } else {
                activity.binding.imagesRecyclerView.visibility = View.INVISIBLE
                activity.binding.toolbar.menu.findItem(R.id.delete_menu).isVisible = false
            }
        } else if (flag!!) {
            activity.updateDoneButton()
            activity.loadImage(activity.viewModel.images.value.orEmpty().firstOrNull())
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra("images", activity.viewModel.images.value as ArrayList<ImageEdit>?)
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }

    fun onCurrentImageChanged(image: ImageEdit?){
        // Index 3 loads the image into the editor. Any other index copies its description into the
        // alt text field, and a null image is ignored.
        if (index == 3) {
            activity.loadImage(image)
        } else {
            image?.let {
                activity.binding.altTextInput.text =
                    SpannableStringBuilder(it.imageDescription)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (index) {
            // A null flag throws here because of the non-null assertion.
            0, 1, 2 -> this.onFlagChanged((value as Boolean?)!!)
            3 -> this.onCurrentImageChanged((value as ImageEdit?))
            4 -> {
                val option = value as ChooseInputOption
                when (option) {
                    ChooseInputOption.CAMERA -> {
                        activity.activityResultLauncher.launch(activity.createImageIntent(true))
                    }
                    ChooseInputOption.GALLERY -> {
                        activity.activityResultLauncher.launch(activity.createImageIntent(false))
                    }
                }
            }
            5 -> {
                // The value must be non-null but is otherwise unused. The chosen option comes back
                // through a new handler with index 4.
                val option = value as Int?
                option!!
                val dialog = ChooseInputPhotoBottomSheetDialog()
                dialog.onSelectedOption = ImageEditorStateHandler(activity, 4)
                dialog.show(activity.supportFragmentManager, ChooseInputPhotoBottomSheetDialog::class.simpleName)
            }
            6 -> {
                val images = value as ArrayList<ImageEdit>?
                images?.let {
                    // Nothing cropped yet: select the first image, if any
                    if (activity.binding.cropImageView.getCroppedImage() == null) {
                        activity.viewModel.images.value?.takeIf { it.isNotEmpty() }?.firstOrNull()
                            .let {
                                it?.let { it1 ->
                                    activity.viewModel.selectImage(
                                        it1
                                    )
                                }
                            }
                    }
                    // A new adapter is built for every list received, replacing the previous one.
                    activity.imageEditAdapter = ImageEditAdapter(
                        it,
                        activity.viewModel,
                        activity.maxThumbnailPositions,
                        activity.altDescriptionRequired
                    )
                    activity.binding.imagesRecyclerView.adapter = activity.imageEditAdapter
                    activity.updateDoneButton()
                }
            }
            7 -> this.onCurrentImageChanged((value as ImageEdit?))
            else -> this.onFlagChanged((value as Boolean?)!!)
        }
    }
}
