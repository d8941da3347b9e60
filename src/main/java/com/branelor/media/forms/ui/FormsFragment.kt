/*
 * Screen that walks the user through a form page by page and shows its intro overlay. It reacts to
 * the view model. A loaded response builds the pager of fields. Each step update moves the
 * progress bar and the pager. A section change rebinds the layout, and the delayed message state
 * shows or hides the progress bar. animateOverlay fades the overlay and launch button in or out,
 * and hides the card after a fade-out.
 */
package com.branelor.media.forms.ui

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.branelor.ruralvista.R
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AppUtils
import app.ui.NavigationViewModel
import app.forms4.FormsBinding

@AndroidEntryPoint
class FormsFragment : Hilt_FormsFragment<FormsBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment; the layout gets it in
     * onBindViewModel.
     */
    val viewModel by viewModels<FormsViewModel>()

    override val viewModelNavigation: NavigationViewModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.forms_fragment

    lateinit var submitButton: MaterialButton

    override fun observeViewModel() {
        viewModel.fields.observe(viewLifecycleOwner) { formStep ->
            with(binding.progressBar) {
                // Max is set before progress so the new position is measured against the new step
                // count rather than clamped to the old max.
                max = formStep.max
                setProgressCompat(formStep.currentPosition, true)
            }

            // Smooth scrolling is used only for steps between the ends; moving to
            // FormStep.FIRST_OR_FINISH_STEP or to max jumps there without animation.
            val isFirstOrLastStep =
                formStep.currentPosition != FormStep.FIRST_OR_FINISH_STEP && formStep.currentPosition != formStep.max
            binding.viewPager.setCurrentItem(formStep.currentPosition, isFirstOrLastStep)
        }

        // Each new response rebuilds the slider from index 0 with the form's fields, which are
        // null when the form or its field list is missing.
        viewModel.response.observe(viewLifecycleOwner) { formsRequestResponse ->
            binding.createSlider(INITIAL_INDEX, formsRequestResponse.form?.fields)
        }

        viewModel.currentSection.observe(viewLifecycleOwner) {
            // Re-evaluates every binding expression so the layout picks up the new section's
            // values.
            binding.invalidateAll()
        }

        viewModel.mediatorLive.observe(viewLifecycleOwner) {
            // Only the show flag is read here; each state arrives 300 ms after the conclusion
            // changes.
            binding.progressBar.isVisible = it.show
        }
    }

    override fun onBindViewModel() {
        binding.viewModel = viewModel
    }

    fun animateOverlay(showIntro: Boolean) {
        AnimatorSet().apply {
            // Fading in takes 300 ms and fading out 250 ms; the set's duration applies to both
            // child animations.
            duration = if (showIntro) 300 else 250
            doOnEnd {
                // The card is hidden only when a fade-out ends, so it stays visible while the
                // animation runs.
                if (!showIntro) binding.cardView.isGone = true
            }

            // Theme background color at alpha 230
            val background = AppUtils.themeColor(requireContext(), android.R.attr.colorBackground)
            // Alpha 230 of 255 leaves the overlay about 90% opaque; only the red, green and blue
            // of the theme color are kept.
            val color = Color.argb(230, Color.red(background), Color.green(background), Color.blue(background))

            playTogether(
                ValueAnimator().apply {
                    setIntValues(
                        if (showIntro) Color.TRANSPARENT else color,
                        if (showIntro) color else Color.TRANSPARENT
                    )
                    // ArgbEvaluator blends each color channel separately; plain interpolation of
                    // the packed ints would give wrong colors midway.
                    setEvaluator(ArgbEvaluator())
                    addUpdateListener { binding.overlay.setBackgroundColor(it.animatedValue as Int) }
                },
                AnimatorSet().apply {
                    play(
                        ObjectAnimator.ofFloat(
                            binding.launchButton,
                            View.ALPHA,
                            if (showIntro) 0f else 1f,
                            if (showIntro) 1f else 0f
                        )
                    )
                }
            )
        }.start()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
