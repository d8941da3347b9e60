package com.branelor.imageeditor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.r_2

import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.imageeditor.binding.CardPairBinding

import tm.f_2

class ChooseInputPhotoBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: CardPairBinding
    var listener: ((Int) -> Unit)? = null

    override fun n0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.n0(savedInstanceState) as f_2
        binding = r_2.o(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_choose_input_photo,
            null,
            false,
            null
        ) as CardPairBinding
        dialog.setContentView(binding.G)
        binding.firstCard.setOnClickListener { listener?.invoke(DEFAULT_VALUE) }
        binding.secondCard.setOnClickListener { listener?.invoke(DEFAULT_VALUE + 1) }
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
