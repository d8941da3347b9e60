package com.branelor.imageeditor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.w0_2
import app.core.orZero
import app.imageeditor.ui.ImageEdit
import java.io.File
import app.ui.NavigationViewModel

class ImageEditorViewModel : NavigationViewModel() {

    private val mutableImages = w0_2<ArrayList<ImageEdit>>()
    val images: LiveData<ArrayList<ImageEdit>> = mutableImages

    private val mutableSelectedImage = w0_2<ImageEdit>()
    val selectedImage: LiveData<ImageEdit> = mutableSelectedImage

    private val mutableSelectedIndex = w0_2<Int>()
    val selectedIndex: LiveData<Int> = mutableSelectedIndex

    private val mutableSelectedPosition = w0_2<Int>()
    val selectedPosition: LiveData<Int> = mutableSelectedPosition

    private val mutableCurrentImage = w0_2<ImageEdit>()
    val currentImage: LiveData<ImageEdit> = mutableCurrentImage

    private val mutableLoading = w0_2<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableMultipleLoad = w0_2<Boolean>()
    val multipleLoad: LiveData<Boolean> = mutableMultipleLoad

    private val mutableEditing = w0_2<Boolean>()
    val editing: LiveData<Boolean> = mutableEditing

    private val mutableDoneEnabled = w0_2<Boolean>()
    val doneEnabled: LiveData<Boolean> = mutableDoneEnabled


    fun prepareImages(imagesList: ArrayList<ImageEdit>) {
        mutableImages.i(imagesList)
    }

    fun prepareMultipleLoad(isMultipleLoad: Boolean) {
        mutableMultipleLoad.k(isMultipleLoad)
    }

    fun prepareEditing(isEditing: Boolean) {
        mutableEditing.k(isEditing)
    }

    fun selectImage(image: ImageEdit?) {
        mutableCurrentImage.k(image)
        images.value?.filter {
            it.selected
        }?.forEach {
            it.selected = false
        }

        (mutableImages.value)?.firstOrNull { it.source == image?.source && it.position == image?.position }?.selected =true
        mutableSelectedPosition.i(mutableImages.value?.firstOrNull { it.source == image?.source && it.selected } ?.position)
        mutableSelectedImage.k(image)
        mutableImages.i(images.value)
    }

    fun removeImage(position: Int) {
        images.value?.takeIf { it.isNotEmpty() }?.let {
            mutableImages.value?.removeAt(position)
            mutableImages.i(images.value)
        }

        images.value?.takeIf { it.isNotEmpty() }?.let {
            mutableImages.value?.firstOrNull { imgEd -> imgEd.selected }?.selected = false
            mutableImages.value?.get(0)?.selected = true
            mutableSelectedPosition.k(0)
            mutableCurrentImage.k(mutableImages.value?.get(0))
            mutableImages.i(images.value)
            mutableDoneEnabled.k(true)
        } ?: run {
            mutableDoneEnabled.k(false)
        }
    }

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
        mutableImages.k(images.value)

        selectImage(mutableImages.value?.get(mutableSelectedPosition.value.orZero()))
    }
}
