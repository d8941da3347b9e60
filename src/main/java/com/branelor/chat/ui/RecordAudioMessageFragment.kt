/*
 * Runs a bottom-sheet dialog for recording an audio clip and replaying it before it is saved or
 * discarded. The fragment asks for the microphone permission, builds the view, and wires its
 * buttons, toggles, seek bar and back key to listener objects that call back into it. An
 * AudioPlayer drives the seek bar through a SeekBarController, and both share the MessagesLiveData
 * view model. Whatever stops the recording goes through stopAndSaveRecording, which hands the
 * recorded path to the view model. Callers must set noFileRecorded and dispatchersProvider, since
 * both are lateinit.
 */
package com.branelor.chat.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import audio.AudioPlayer
import audio.AudioRecorder
import audio.SeekBarController
import java.io.File
import app.observer.CallbackObserver
import app.chat2.MessagesLiveData
import app.chat2.RecordAudioClickListener
import app.chat2.RecordToggleListener
import app.chat2.DialogKeyListener
import app.chat2.AudioSeekListener
import app.chat2.RecordAudioStateLambda
import dispatchers.DispatchersProvider
import app.databinding2.RecorderDialogBaseBinding
import app.chat2.RecordedAudioLambda as MultiplexLambda

class RecordAudioMessageFragment : BottomSheetDialogFragment() {
    lateinit var binding: RecorderDialogBaseBinding
    private val viewModelLazy by viewModels<MessagesLiveData>(factoryProducer = { RecordAudioStateLambda(this, 1)() as ViewModelProvider.Factory })
    lateinit var playerAdapter: AudioPlayer
    var audioRecorder: AudioRecorder? = null
    var audioPath = ""
    var fileListener: ((File?) -> Unit)? = null
    lateinit var noFileRecorded: () -> Unit
    lateinit var dispatchersProvider: DispatchersProvider
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; the empty callback means the grant result is not acted on
     * here.
     */
    val permissionLauncher = registerForActivityResult(
        RequestPermission()
    ) {}

    /**
     * The permission request is started before the view is built, so the layout is inflated
     * whether or not the permission is later granted.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
            if (shouldShow) {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        // Inflated with no parent; the dialog attaches the returned root itself.
        binding = RecorderDialogBaseBinding.inflate(inflater, null, false)
        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getRecordViewModel()

        // Set up the OnClickListeners
        binding.closeButton.setOnClickListener(RecordAudioClickListener(this, 0))
        // Null-safe because dialog is only present when the fragment is shown as a dialog.
        dialog?.also {
            it.setCancelable(false)
        }
        binding.recordButton.setOnCheckedChangeListener(RecordToggleListener(this, 0))
        binding.pauseButton.setOnCheckedChangeListener(RecordToggleListener(this, 1))
        binding.audioSeekBar.setOnSeekBarChangeListener(AudioSeekListener(this))
        val player = AudioPlayer(requireContext())
        player.setPlaybackListener(
            SeekBarController(
                binding.audioSeekBar,
                getRecordViewModel().messageLive,
                onCompleted = RecordAudioStateLambda(this, 0)
            )
        )
        // Stored only after the playback listener is attached; onDestroyView releases it, so it
        // needs onCreateView to have finished.
        playerAdapter = player
        getRecordViewModel().loadingLive.observe(viewLifecycleOwner, CallbackObserver(14, MultiplexLambda(23, this)))

        binding.saveButton.setOnClickListener(RecordAudioClickListener(this, 1))
        binding.discardButton.setOnClickListener(RecordAudioClickListener(this, 2))
        dialog?.setOnKeyListener(DialogKeyListener(this, 0))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and saves the recording before the player is released, so closing the sheet keeps
        // whatever was recorded.
        stopAndSaveRecording()
        playerAdapter.release()
    }

    override fun onCancel(dialog: DialogInterface) {
        // noFileRecorded is lateinit, so it must be set before any cancel or this throws
        // UninitializedPropertyAccessException.
        noFileRecorded.invoke()
    }

    /**
     * Safe to repeat: once audioRecorder is cleared, a later call skips stopRecording but posts
     * the same path again.
     */
    fun stopAndSaveRecording() {
        binding.chronometer.stop()
        audioRecorder?.stopRecording()
        getRecordViewModel().setAudioFile(audioPath)
        // postValue delivers on the main thread later, so observers do not see false
        // synchronously.
        getRecordViewModel().errorLive.postValue(false)
        audioRecorder = null
    }

    fun getRecordViewModel(): MessagesLiveData = viewModelLazy

    // The names the recorder's listeners use for the members above.
    @get:JvmName("recordViewModel")
    val recordViewModel: MessagesLiveData get() = getRecordViewModel()
    var recordingPath: String
        get() = audioPath
        set(value) { audioPath = value }
    var mAudioRecorder: AudioRecorder?
        get() = audioRecorder
        set(value) { audioRecorder = value }
    val dispatcher: DispatchersProvider get() = dispatchersProvider
    /**
     * Each read returns a new lambda that forwards to fileListener as it stands at call time, and
     * does nothing while it is null.
     */
    val recordedFile: (File) -> Unit get() = { fileListener?.invoke(it) }

}
