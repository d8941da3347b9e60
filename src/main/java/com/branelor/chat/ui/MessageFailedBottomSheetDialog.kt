/*
 * Bottom sheet offering two choices for a message, each picked by tapping one of two cards. The
 * host sets the two callbacks before showing it. A tap runs the matching callback, if one is set,
 * and then closes the sheet.
 */
package com.branelor.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding2.CardPairBinding as MessageFailedBottomSheetDialogBinding

class MessageFailedBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * These are plain fields, so they are not restored when the system recreates the fragment, and
     * a recreated sheet only closes on tap.
     */
    var cancelListener: (() -> Unit)? = null

    var confirmListener: (() -> Unit)? = null

    private lateinit var binding: MessageFailedBottomSheetDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MessageFailedBottomSheetDialogBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.secondCard.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }

        binding.firstCard.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
