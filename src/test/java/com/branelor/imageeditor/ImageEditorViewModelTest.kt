/*
 * Exercises the image editor's view model without its activity: a bare test activity's
 * ViewModelProvider supplies it, two photos are fed in, and each call is followed by idling the
 * main looper, so work it posted there has run before its values are read. The test checks that
 * selection and alt text survive a crop and that removals move the selection to the first photo.
 */
package com.branelor.imageeditor

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelMapTest
import app.imageeditor.ui.ImageEdit
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** F6: two photos picked for a message; the second is described and cropped, then both are removed one by one. */
@RunWith(RobolectricTestRunner::class)
class ImageEditorViewModelTest {

    /**
     * Every other field is an empty string, false or [position], so only the name and position
     * tell two photos apart.
     */
    private fun photo(name: String, position: Int) =
        ImageEdit(Uri.parse("file:///photos/$name"), "", "", false, position, File("/photos/$name"))

    @Test
    fun theDescribedPhotoKeepsItsAltTextWhenCroppedAndRemovingMovesToTheFirst() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[ImageEditorViewModel::class.java]
        val barn = photo("barn.jpg", 0)
        val field = photo("field.jpg", 1)
        viewModel.prepareImages(arrayListOf(barn, field))
        ShadowLooper.idleMainLooper()

        viewModel.selectImage(field)
        ShadowLooper.idleMainLooper()
        // Selecting field reports position 1 and flags only the second entry as selected.
        assertEquals(1, viewModel.selectedPosition.value)
        assertEquals(listOf(false, true), viewModel.images.value!!.map { it.selected })
        // the alt text field writes to the image shown
        viewModel.currentImage.value!!.imageDescription = "Wheat field at sunset"

        val cropped = File("/photos/field-cropped.jpg")
        // The crop result replaces the current image's uri and file; assertSame below checks that
        // the very File passed in is stored, and the alt text typed before the crop is kept.
        viewModel.applyCropResult(Uri.fromFile(cropped), cropped)
        ShadowLooper.idleMainLooper()
        val edited = viewModel.images.value!![1]
        assertSame(cropped, edited.imageFile)
        assertEquals(Uri.fromFile(cropped), edited.uri)
        assertEquals("Wheat field at sunset", edited.imageDescription)
        assertEquals(edited, viewModel.currentImage.value)
        assertEquals(listOf(false, true), viewModel.images.value!!.map { it.selected })

        // Removing index 1, the selected and cropped photo, leaves barn, which becomes selected at
        // position 0, with Done still enabled.
        viewModel.removeImage(1)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("barn.jpg"), viewModel.images.value!!.map { it.imageFile!!.name })
        assertTrue(viewModel.images.value!![0].selected)
        assertEquals(0, viewModel.selectedPosition.value)
        assertEquals(true, viewModel.doneEnabled.value)

        // Removing the last photo leaves an empty list, and doneEnabled turns false; the !! holds
        // because it must carry a value here.
        viewModel.removeImage(0)
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.images.value!!.isEmpty())
        assertFalse(viewModel.doneEnabled.value!!)
    }
}
