package com.branelor.attachments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.attachments2.AttachmentsHelper
import app.attachments3.LinkAttachment
import app.di.BackendRule
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** F3 from the app's start: the attachments sheet's drive button opens the drive-link dialog, whose Drive link joins the sheet's links (another is refused). */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveLinkBottomSheetDialogTest {

    /** A Hilt activity that can hold the app's dialogs (the entry activity of the view-model tests, as a fragment activity). */
    class HostActivity : FragmentActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    @get:Rule
    val server = BackendRule()

    @Test
    fun aDriveLinkIsAddedFromTheSheet() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var sent: String? = null
        AttachmentsHelper.showAttachmentsSheet(activity.supportFragmentManager, sectionName = "rooms",
            attachmentListener = { _, _ -> }, linkListener = { sent = it })
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<AttachmentsBottomSheetDialog>().single()

        sheet.binding.retryButton.performClick()
        ShadowLooper.idleMainLooper()
        val drive = activity.supportFragmentManager.fragments.filterIsInstance<GoogleDriveLinkBottomSheetDialog>().single()
        drive.binding.linkInput.setText("drive.google.com/file/d/1a2b")
        assertFalse(drive.binding.addLinkButton.isEnabled)
        // a web address that isn't a Drive one is refused (isGoogleDriveUrl): the dialog stays, marked, and adds nothing
        drive.binding.linkInput.setText("https://www.example.org/leaf.doc")
        drive.binding.addLinkButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(drive.isAdded && drive.binding.linkInput.hasError)
        assertEquals(null, sheet.viewModel.linkAdded.value)
        val url = "https://drive.google.com/file/d/1a2b/view"
        drive.binding.linkInput.setText(url)
        assertTrue(drive.binding.addLinkButton.isEnabled)
        drive.binding.addLinkButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(LinkAttachment(url)), sheet.viewModel.links.value)
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(url, sent)
    }
}
