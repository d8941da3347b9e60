/*
 * Bottom sheet with two cards for picking how to supply a photo. The layout is inflated through
 * data binding in onCreateDialog and set as the dialog's content. Each card gets a
 * ChooseInputOptionListener built with this sheet and an index, 0 for the first card and 1 for the
 * second. The onSelectedOption callback can be set by the caller and does nothing by default.
 */
package com.branelor.imageeditor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.imageeditor.binding.CardPairBinding
import app.imageeditor.ui.ChooseInputOption
import app.imageeditor.ui.ChooseInputOptionListener

import com.google.android.material.bottomsheet.BottomSheetDialog

class ChooseInputPhotoBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateDialog, so reading it before the dialog exists throws.
     */
    private lateinit var binding: CardPairBinding
    /**
     * Defaults to a no-op, so a caller that never sets it gets no reaction to a choice.
     */
    var onSelectedOption: (ChooseInputOption) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated with no parent, because the dialog takes the view through setContentView below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_choose_input_photo,
            null,
            false
        ) as CardPairBinding
        dialog.setContentView(binding.root)
        binding.firstCard.setOnClickListener(ChooseInputOptionListener(this, DEFAULT_VALUE))
        // The index separates the two cards: DEFAULT_VALUE for the first, one more for the second.
        binding.secondCard.setOnClickListener(ChooseInputOptionListener(this, DEFAULT_VALUE + 1))
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
