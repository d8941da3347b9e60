package com.branelor.chat.ui

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * E6 from the app's start, voice messages on: in a thread, the record icon at the end of the text field opens the recorder;
 * a recording started and stopped there and sent is uploaded as a chat attachment and posted to the thread as a message
 * carrying it.
 */
@RunWith(RobolectricTestRunner::class)
class RecordAudioMessageFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aRecordedVoiceMessageIsSentToTheThread() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric's player decodes nothing: it's told each source plays for 1.5 s
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity)

        val input = thread.binding.senderBox.messageInput
        val now = SystemClock.uptimeMillis()
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, input.width - 1f, 1f, 0))
        var recorder: RecordAudioMessageFragment? = null
        Screens.await {
            recorder = thread.childFragmentManager.fragments.filterIsInstance<RecordAudioMessageFragment>().firstOrNull()
            recorder?.view != null
        }
        val binding = recorder!!.binding

        assertEquals(View.VISIBLE, binding.recordButton.visibility)
        // each toggle reads what a tap on it does: Record, then Stop while it records; Play, then Pause while it plays
        assertEquals("Record", binding.recordButton.text.toString())
        Screens.tap(binding.recordButton)
        Screens.await { binding.timer.visibility == View.VISIBLE && java.io.File(recorder!!.audioPath).length() > 4096 }
        assertEquals("Stop", binding.recordButton.text.toString())
        Screens.tap(binding.recordButton)
        Screens.await { binding.discardButton.visibility == View.VISIBLE }
        assertEquals("Play", binding.pauseButton.text.toString())
        Screens.tap(binding.pauseButton)
        assertEquals("Pause", binding.pauseButton.text.toString())
        Screens.tap(binding.discardButton)

        val repository = Screens.graph().chatThreadRepository.get() as ChatThreadRepository
        Screens.await { voiceMessages(repository).isNotEmpty() }
        val attachment = voiceMessages(repository).single().messageAttachments.single()
        assertEquals("audio/wav", attachment.mimeType)
        assertTrue(attachment.fileName.startsWith("Recording_"))
    }

    private fun voiceMessages(repository: ChatThreadRepository) =
        runBlocking { repository.fetchMessages("thread-1", null, 0, null) }
            .let { ((it as SuccessUiState).data as ChatThreadMessagesList).messages }
            .filter { message -> message.messageAttachments.any { it.fileName.endsWith(".wav") } }
}

/** H1: with the backend's voice-memo flag off, the LaunchDarkly client serves it off and the thread's text field has no record icon. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessagesOffTest {

    @get:Rule
    val server = BackendRule { seed -> seed.getAsJsonObject("launchdarkly").getAsJsonObject("flags").addProperty("rooms-messages-voice-memos", false) }

    @Test
    fun theRecordIconIsGoneWithTheFlagOff() {
        val activity = signInOnScreen()
        // the backend's values are in (its other flags on)
        val flags = Screens.graph().featureFlags.get() as app.core.FeatureFlags
        Screens.await { flags.isEnabled("rooms-messages-translations") }
        val thread = ChatSession.openThread(activity)
        assertEquals(null, thread.binding.senderBox.messageInput.compoundDrawablesRelative[2])
    }
}
