/*
 * Shows a bottom-sheet dialog with a link field and an add button. Each edit clears the field's
 * error and enables the button only while the text passes URLUtil.isNetworkUrl, meaning an http or
 * https URL. A click goes to a DialogClickListener built with the integer 4 and this dialog.
 */
package com.branelor.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.attachments.binding.LinkDialogBinding
import app.callbacks.LinkCallback
import app.home.feed.DialogClickListener
import android.webkit.URLUtil
import androidx.core.widget.doAfterTextChanged
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InsertLinkBottomSheetDialog : Hilt_InsertLinkBottomSheetDialog() {

    /**
     * Nothing in this class assigns it; whoever opens the dialog sets it.
     */
    var viewModelFactory: LinkCallback? = null

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: LinkDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment needs setStyle before its dialog is created, which is why it is called in
        // onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ThemeOverlay_Branelor_BottomSheetDialog_NoResize
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with a new inflater from requireContext and no parent, leaving the passed
        // inflater and container unused.
        val inflater = LayoutInflater.from(requireContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.insert_link_dialog_fragment, null, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {

            linkInput.doAfterTextChanged {
                // Until the first edit, the button keeps whatever enabled state the layout gives
                // it.
                linkInput.setError(false); addLinkButton.isEnabled = URLUtil.isNetworkUrl(it.toString())
            }

            addLinkButton.setOnClickListener(
                DialogClickListener(4, this@InsertLinkBottomSheetDialog)
            )
        }
    }

    companion object {
        /**
         * Matches the style constant passed to setStyle in onCreate.
         */
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }
}
