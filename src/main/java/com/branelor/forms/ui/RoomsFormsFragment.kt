package com.branelor.forms.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.ruralvista.R
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import ju.z_2

import layouts.EmptyStateBinding

/**
 * Screen for a room's forms.
 */
@AndroidEntryPoint
class RoomsFormsFragment : Hilt_RoomsFormsFragment() {

    override fun K(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_rooms_forms, container, false)
        var id = R.id.tv_empty_forms_message
        val emptyFormsMessage = z_2.s(R.id.tv_empty_forms_message, view) as MaterialTextView?
        if (emptyFormsMessage != null) {
            id = R.id.tv_forms_title
            val formsTitle = z_2.s(R.id.tv_forms_title, view) as MaterialTextView?
            if (formsTitle != null) {
                id = R.id.wl_empty_forms
                val emptyForms = z_2.s(R.id.wl_empty_forms, view) as WaitListProgress?
                if (emptyForms != null) {
                    val binding = EmptyStateBinding(view as ConstraintLayout, emptyFormsMessage, formsTitle, emptyForms, 6)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun W(view: View) {
    }

    override fun L() {
        super.L()
    }

}
