package com.branelor.rooms.assessments.submitview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.submit.binding.AssessmentSubmitBindingBase
import com.branelor.ruralvista.R
import valtabex.SubmitDialogClickListener

/**
 * Turning an assessment in: shows how many of its [total] questions have an answer ([answered]); resume it, or
 * submit the answers ([submitListener]).
 */
class SubmitAssessmentDialog(
    val answered: Int,
    val total: Int,
    val submitListener: () -> Unit,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AssessmentSubmitBindingBase>(inflater, R.layout.submit_assessment_dialog, container, false)
        binding.answeredCount = answered
        binding.setQuestionCount(total)
        binding.resumeButton.setOnClickListener(SubmitDialogClickListener(this, 0))
        binding.submitButton.setOnClickListener(SubmitDialogClickListener(this, 1))
        return binding.root
    }
}
