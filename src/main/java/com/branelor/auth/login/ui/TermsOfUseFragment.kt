/*
 * Shows the terms of use in a WebView and connects its accept, close, scroll and back actions to a
 * TermsOfUseViewModel. onCreateView inflates the binding, onViewCreated sets up the WebView and
 * starts the observers and listeners, and onDestroyView drops the binding. One-off events from the
 * view model's channel are collected while the view lives and passed to TermsNavigationCoroutine.
 * Back finishes the whole activity, while the close button only pops the back stack.
 */
package com.branelor.auth.login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.flows.TermsClickListener
import app.auth.flows.TermsNavigationCoroutine
import app.auth.flows.TermsObserverCoroutine
import app.auth.flows.TermsScrollListener
import app.ui.observeWithLifecycle
import com.branelor.auth.databinding.TermsOfUseFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TermsOfUseFragment : Hilt_TermsOfUseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    var binding: TermsOfUseFragmentBinding? = null
    val viewModel: TermsOfUseViewModel by viewModels()

    /**
     * Enabled from the start, so the system back press finishes the activity instead of popping
     * this page.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here (false) because the fragment manager adds it to the
        // container.
        return TermsOfUseFragmentBinding.inflate(layoutInflater, container, false).let {
            binding = it
            it.root
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Together with useWideViewPort and loadWithOverviewMode below, a scale of 1 shows the
        // page zoomed out to the screen's width.
        binding?.wvTermsOfUse?.setInitialScale(1)
        binding?.wvTermsOfUse?.settings?.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            userAgentString =
                "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36"
        }
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            TermsObserverCoroutine(this@TermsOfUseFragment).run()
        }

        binding?.btnAcceptTermsOfUse?.setOnClickListener(TermsClickListener(this, 0))

        binding?.wvTermsOfUse?.setOnScrollChangeListener(TermsScrollListener(this))

        binding?.btnClose?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not add a second one.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)

        // receiveAsFlow hands each event to one collector once, and events are not replayed to a
        // new view.
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { event ->
            TermsNavigationCoroutine(this, null).invoke(event, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Style rules added to the terms' own (TermsStyleCoroutine): the text fits the page's width. */
        const val EXTRA_STYLE = "body { max-width: 100%; padding: 16px; } img { max-width: 100%; height: auto; }"
    }
}
