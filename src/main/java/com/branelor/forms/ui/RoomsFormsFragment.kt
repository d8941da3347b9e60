/*
 * Inflates the forms screen and binds its views by hand. It looks up three required children in a
 * fixed order: the empty-forms message, the title and the WaitListProgress. It builds an
 * EmptyStateBinding only when all three are found. Otherwise it throws, naming the first child it
 * could not find. The view lifecycle hooks add nothing beyond the defaults.
 */
package com.branelor.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.ruralvista.R
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import androidx.viewbinding.ViewBindings

import layouts.EmptyStateBinding

/**
 * Screen for a room's forms.
 */
@AndroidEntryPoint
class RoomsFormsFragment : Hilt_RoomsFormsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rooms_forms, container, false)
        // id always holds the view being looked up. For example, if the message is found but the
        // title is missing, id is tv_forms_title when the exception is built.
        var id = R.id.tv_empty_forms_message
        val emptyFormsMessage = ViewBindings.findChildViewById<View>(view, R.id.tv_empty_forms_message) as MaterialTextView?
        if (emptyFormsMessage != null) {
            id = R.id.tv_forms_title
            val formsTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_forms_title) as MaterialTextView?
            if (formsTitle != null) {
                id = R.id.wl_empty_forms
                val emptyForms = ViewBindings.findChildViewById<View>(view, R.id.wl_empty_forms) as WaitListProgress?
                if (emptyForms != null) {
                    // The cast assumes the layout's root is a ConstraintLayout, and it throws
                    // ClassCastException if it is not.
                    val binding = EmptyStateBinding(view as ConstraintLayout, emptyFormsMessage, formsTitle, emptyForms, 6)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
