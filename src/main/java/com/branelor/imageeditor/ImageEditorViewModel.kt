/*
 * Keeps the editable image list and the selection state as LiveData for the editor screen. List
 * entries are mutated in place, for example selection flags, removal and crop replacement, and the
 * same ArrayList is then republished so that observers fire. addImage, removeImage and
 * applyCropResult all finish by moving the selection: to the new, first or cropped image
 * respectively. Some updates use postValue, which takes effect only after the current main-thread
 * task, so values read right after those calls may still be the old ones.
 */
package com.branelor.imageeditor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.orZero
import app.imageeditor.ui.ImageEdit
import java.io.File
import app.ui.NavigationViewModel

class ImageEditorViewModel : NavigationViewModel() {

    private val mutableImages = MutableLiveData<ArrayList<ImageEdit>>()
    val images: LiveData<ArrayList<ImageEdit>> = mutableImages

    private val mutableSelectedImage = MutableLiveData<ImageEdit>()
    val selectedImage: LiveData<ImageEdit> = mutableSelectedImage

    val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = mutableSelectedIndex

    private val mutableSelectedPosition = MutableLiveData<Int>()
    val selectedPosition: LiveData<Int> = mutableSelectedPosition

    private val mutableCurrentImage = MutableLiveData<ImageEdit>()
    val currentImage: LiveData<ImageEdit> = mutableCurrentImage

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableMultipleLoad = MutableLiveData<Boolean>()
    val multipleLoad: LiveData<Boolean> = mutableMultipleLoad

    private val mutableEditing = MutableLiveData<Boolean>()
    val editing: LiveData<Boolean> = mutableEditing

    private val mutableDoneEnabled = MutableLiveData<Boolean>()
    val doneEnabled: LiveData<Boolean> = mutableDoneEnabled


    fun prepareImages(imagesList: ArrayList<ImageEdit>) {
        // Posted rather than set, so images.value can still be null or old just after this
        // returns.
        mutableImages.postValue(imagesList)
    }

    fun prepareMultipleLoad(isMultipleLoad: Boolean) {
        mutableMultipleLoad.value = isMultipleLoad
    }

    fun prepareEditing(isEditing: Boolean) {
        mutableEditing.value = isEditing
    }

    /**
     * Example: selecting an image with source S and position 2 clears every flag, flags the first
     * entry matching S and 2, and posts 2 as the selected position. If nothing matches, null is
     * posted.
     */
    fun selectImage(image: ImageEdit?) {
        mutableCurrentImage.value = image
        images.value?.filter {
            it.selected
        }?.forEach {
            it.selected = false
        }

        (mutableImages.value)?.firstOrNull { it.source == image?.source && it.position == image?.position }?.selected =true
        mutableSelectedPosition.postValue(mutableImages.value?.firstOrNull { it.source == image?.source && it.selected } ?.position)
        mutableSelectedImage.value = image
        mutableImages.postValue(images.value)
    }

    /**
     * position must be a valid index into a non-empty list, or removeAt throws. Example: [A,B,C]
     * minus index 1 leaves [A,C], with A flagged, current and at selected position 0, and done
     * enabled. An empty or null list disables done.
     */
    fun removeImage(position: Int) {
        images.value?.takeIf { it.isNotEmpty() }?.let {
            mutableImages.value?.removeAt(position)
            mutableImages.postValue(images.value)
        }

        images.value?.takeIf { it.isNotEmpty() }?.let {
            mutableImages.value?.firstOrNull { imgEd -> imgEd.selected }?.selected = false
            mutableImages.value?.get(0)?.selected = true
            mutableSelectedPosition.value = 0
            mutableCurrentImage.value = mutableImages.value?.get(0)
            mutableImages.postValue(images.value)
            mutableDoneEnabled.value = true
        } ?: run {
            mutableDoneEnabled.value = false
        }
    }

    /** A photo picked or taken (its copy [file]): it joins the images after the others and is the one shown. */
    fun addImage(uri: Uri, file: File) {
        val list = mutableImages.value ?: arrayListOf()
        // The position is the old list size, so with two images already present the new one gets
        // position 2.
        val image = ImageEdit(uri, "", "", false, list.size, file)
        list.add(image)
        mutableImages.value = list
        selectImage(image)
    }

    /**
     * Rewrites the entry at the selected position (0 if unset) with the cropped URI and file. It
     * clears the web URL and copies the description from currentImage, then sets the same object
     * back and reselects it. An index past the list end throws.
     */
    fun applyCropResult(uri: Uri, file: File) {
        val update =
            (mutableImages.value?.get(mutableSelectedPosition.value.orZero() ))?.apply {
                this.uri = uri
                imageDescription = currentImage.value?.imageDescription.orEmpty()
                imageFile = file
                imageWebUrl = ""
                position = mutableSelectedPosition.value.orZero()
            }

        update?.let { editedImage ->
            mutableImages.value?.set(mutableSelectedPosition.value.orZero(), editedImage)
        }
        mutableImages.value = images.value

        selectImage(mutableImages.value?.get(mutableSelectedPosition.value.orZero()))
    }
}
