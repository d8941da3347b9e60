package com.branelor.media.sytalix.details

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding3.FormDetailsBinding
import app.sytalix.ui.FormResultListener
import app.sytalix.ui.FormV2DetailsAdapter2
import app.sytalix.ui.ImeInsetsListener
import app.sytalix.ui.FormV2DetailsCollector2
import app.sytalix.ui.FormV2DetailsFragmentArgs
import app.sytalix.ui.collectState
import app.sytalix.ui.loadAttachments
import app.sytalix.ui.updateAdapterItem
import app.sytalix.ui.update
import app.ui.NavigationViewModel
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch

/**
 * One form of Forms v2 ([FormV2DetailsFragmentArgs.form], opened from the forms list): its brand's header, its
 * questions in [individualFormAdapter] with the submit footer, and the e-signature results coming back.
 */
class FormV2DetailsFragment : Hilt_FormV2DetailsFragment<FormDetailsBinding>() {

    val formArgs: FormV2DetailsFragmentArgs by navArgs()

    val viewModel: FormV2DetailsViewModel by viewModels()

    lateinit var individualFormAdapter: FormV2DetailsAdapter2

    /** The brand's primary colour, once the brand is known. */
    var dateText: String = ""

    override fun getLayoutId(): Int = R.layout.form_v2_details_fragment

    override fun getViewModel(): NavigationViewModel = viewModel

    override fun bindViewModel() {
        binding.viewModel = viewModel
        binding.invalidateAll()
        // bound now, before the brand's header is set: a later first pass would blank its title
        binding.executePendingBindings()
    }

    override fun setupViews() {
        individualFormAdapter = FormV2DetailsAdapter2(viewModel)
        binding.recyclerView.adapter = individualFormAdapter
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.descriptionView.text = formArgs.form.description.orEmpty()

        viewModel.uiFormItemsState.observe(viewLifecycleOwner) { items ->
            viewLifecycleOwner.lifecycleScope.launch { update(items) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mutableBrand.collect { update(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectState() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel._errors.collect { binding.recyclerView.scrollToPosition(it.code) }
        }
        // the missing answers' borders come and go with the view model's list of them
        viewModel.missingRequiredPositions.observe(viewLifecycleOwner) { individualFormAdapter.notifyDataSetChanged() }
        viewLifecycleOwner.lifecycleScope.launch { FormV2DetailsCollector2(this@FormV2DetailsFragment)(this) }
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
        binding.root.setOnApplyWindowInsetsListener(ImeInsetsListener(this))
        // a file-upload question's add button opens the attachments sheet; its files come back into its row
        viewLifecycleOwner.lifecycleScope.launch { viewModel.fileRequestsFlow.collect { loadAttachments(it) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.changedFilesFlow.collect { updateAdapterItem(it) } }

        registerResultListener(ESIGNATURE_RESULT, FormResultListener(this, 0))
        registerResultListener(OTP_RESULT, FormResultListener(this, 1))
    }

    /** The answers went in: say so and go back to the forms. */
    fun onSubmitted() {
        Toast.makeText(requireContext(), R.string.form_submitted, Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    companion object {
        /** The result the e-signature disclosure sends back (questionId, approvedAt, questionPosition). */
        const val ESIGNATURE_RESULT = "approvedAt"

        /** The result the e-mail check sends back (otp_email, otp_validated). */
        const val OTP_RESULT = "otp_validated"
    }
}
