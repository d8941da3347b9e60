/*
 * Shows one document's details from a data-bound layout whose viewModel variable is the
 * DocumentDetailsViewModel, with the document arriving in the navigation args. Loading runs in a
 * DocumentDetailsLoadCoroutine that lifecycleScope starts once the fragment reaches STARTED and
 * suspends whenever it drops below that state. The base class's hooks supply the layout id, the
 * binding setup, the binding's lifecycle owner and the view model that handles navigation, and the
 * toolbar's navigation button gets its own listener.
 */
package com.branelor.materials.documents.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.documents.databinding.DocumentDetailsBinding
import documents2.DocumentDetailsFragmentArgs
import documents2.DocumentDetailsLoadCoroutine
import navigation.NavigationClickListener

@AndroidEntryPoint
class DocumentDetailsFragment :
    Hilt_DocumentDetailsFragment<DocumentDetailsBinding>() {

    val args: DocumentDetailsFragmentArgs by navArgs()

    val viewModel: DocumentDetailsViewModel by viewModels()

    override fun getLayoutResId() = R.layout.document_details_fragment

    override fun observeState() {
        lifecycleScope.launchWhenStarted(DocumentDetailsLoadCoroutine(this))
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(21, this))
    }

    override fun attachLifecycleOwner() {
        binding.lifecycleOwner = this
    }

    override fun getViewModel(): NavigationViewModel = viewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
