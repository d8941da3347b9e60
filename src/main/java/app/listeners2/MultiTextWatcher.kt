/*
 * Routes text-change callbacks from many input fields to per-screen reactions chosen by the
 * integer type, with the untyped target cast to whatever each case needs. afterTextChanged does
 * validation and styling: enabling buttons, clearing errors, recolouring a counter, swapping a
 * font and storing an image description. onTextChanged does live filtering of schools, countries
 * and time zones plus one visibility toggle, and beforeTextChanged does nothing. Types 0, 3, 9 and
 * 11 act only in onTextChanged. Any unlisted type falls to the TextInputLayout branch in
 * afterTextChanged and does nothing in onTextChanged.
 */
package app.listeners2

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.URLUtil

import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.core.ui.HaveQuestionView
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.media.settings.ui.TimezoneListFragment
import com.branelor.ruralvista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout

import extensions.orZero

import fonts.FontResources

import app.sytalix.ui.SignatureQuestionViewHolder

import java.util.Locale

import logging.Logger

import behavior.NoteViewHolder

import strings.removeDiacritics

/**
 * Text watcher shared by several screens; [type] selects the behaviour applied to [target].
 */
class MultiTextWatcher(
    val type: Int,
    val target: Any
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

        when (type) {

            0 -> {}
            1 -> {
                val dialog = target as GoogleDriveLinkBottomSheetDialog
                dialog.binding.linkInput.setError(false)
                // Each edit clears the error state before revalidating, and Insert is enabled only
                // when URLUtil.isNetworkUrl accepts the text (an http or https URL); a null text
                // becomes the string "null", which is not accepted.
                dialog.binding.insertButton.isEnabled = URLUtil.isNetworkUrl(s.toString())
            }
            2 -> {
                val dialog = target as InsertLinkBottomSheetDialog
                dialog.binding.linkInput.setError(false)
                dialog.binding.insertButton.isEnabled = URLUtil.isNetworkUrl(s.toString())
            }
            3 -> {}

            4 -> {
                val bindingViewHolder =
                    this.target as LoginPhoneFragment
                // Editing clears the phone layout's error before the length check below.
                val binding = bindingViewHolder.binding!!
                (binding.phoneLayout as TextInputLayout).isErrorEnabled = false

                val binding_ =
                    (this.target as LoginPhoneFragment).binding
                // The check counts raw characters, including spaces or symbols, so 9 digits keep
                // the button disabled and any 10 characters enable it.
                val nextButton = binding_?.sendAuthCodeBtn as MaterialButton?
                nextButton?.isEnabled = s.toString().length >= 10
            }

            5 -> {
                if (s != null) {
                    val fragment = target as ReportMessageFragment
                    // A null text skips the update, so the count changes only when text is
                    // present.
                    fragment.updateCharacterCount(s.length)
                }
            }
            6 -> {
                val length = s?.length.orZero()
                val bindingViewHolder =
                    this.target as HaveQuestionView

                // orZero makes a null text count as 0; lengths up to 500 show black and anything
                // longer shows primaryRed, e.g. 501 characters turns the counter red.
                if (length in 0..500) {
                    bindingViewHolder.binding.characterCount.setTextColor(
                        bindingViewHolder.resources.getColor(
                            android.R.color.black,
                            null
                        )
                    )
                } else {
                    bindingViewHolder.binding.characterCount.setTextColor(
                        bindingViewHolder.resources.getColor(
                            R.color.primaryRed,
                            null
                        )
                    )
                }
            }

            7 -> {
                val viewModel = (this.target as ImageEditorActivity).viewModel
                val images = viewModel.images
                val imageEdit =
                    images.d()
                        ?.find { editable -> editable.source == viewModel.currentImage.d()?.source && editable.selected }
                imageEdit?.imageDescription = s.toString()
                images.i(viewModel.imageList.d())
            }

            8 -> {
                val signatureQuestionViewHolder =
                    target as SignatureQuestionViewHolder
                val context = signatureQuestionViewHolder.binding.root.context

                // Once text appears, the divider is hidden and the layout background is removed;
                // the empty branch only resets the typeface.
                if (s.isNullOrEmpty()) {
                    signatureQuestionViewHolder.binding.signatureInput.typeface =
                        android.graphics.Typeface.DEFAULT
                } else {
                    signatureQuestionViewHolder.binding.signatureInput.typeface =
                        FontResources.getFont(context, R.font.dancing_script_regular)
                    signatureQuestionViewHolder.binding.divider.visibility = View.GONE
                    signatureQuestionViewHolder.binding.signatureLayout.background =
                        null
                }
            }

            9 -> {}
            11 -> {}
            10 -> {
                val binding = (target as NoteViewHolder).binding
                // The length is read from the field itself rather than from s, and Save is enabled
                // only for 5 to 5000 characters inclusive, e.g. 4 disables it and 5000 enables it.
                val length = binding.noteInput.length()
                binding.saveButton.isEnabled = length in 5..5000
            }

            else -> {
                // Fallback for every type not listed above, so any other type value requires a
                // TextInputLayout target.
                val layout = target as TextInputLayout
                layout.t(!layout.Z0, false)
                if (layout.M) {
                    layout.n(s)
                }
                if (layout.U) {
                    layout.u(s)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (type) {
            0 -> {
                // Text must be non-null here; an empty query resubmits the full school list,
                // otherwise names are kept when they contain the query, with both sides lowercased
                // using Locale.ROOT.
                val query = s!!
                val dialog = target as SchoolsMenuBottomSheetDialog
                val adapter = dialog.adapter
                val schools = if (query.isEmpty()) {
                    dialog.viewModel.schools.d()
                } else {
                    dialog.viewModel.schools.d()
                        ?.filter {
                            it.name.lowercase(Locale.ROOT).contains(query.toString().lowercase(Locale.ROOT))
                        }
                }
                adapter.submitList(schools)
            }

            3 -> {
                val bindingViewHolder =
                    (target as CountryCodeSelectorFragment).viewModel
                // Diacritics are stripped from the query and from country names, and all are
                // lowercased in the default locale, so an unaccented query still matches accented
                // names; country codes are lowercased but not stripped.
                val queryText = s?.let { removeDiacritics(it) }.toString().lowercase(Locale.getDefault())

                val filteredList =
                    bindingViewHolder.countryList
                        .filter {
                            it.countryCode.lowercase(Locale.getDefault()).contains(queryText) ||
                                    removeDiacritics(it.name).lowercase(
                                        Locale.getDefault()
                                    ).contains(
                                        queryText
                                    )
                        }
                // The filter runs even for an empty query, but its result is used only when the
                // query is non-empty; otherwise the full country list is published.
                val countries =
                    if (queryText.isNotEmpty()) filteredList else bindingViewHolder.countryList

                Logger.log("Countries : $countries")
                bindingViewHolder.countries.l(countries)
            }

            9 -> {
                val query = s!!
                val bindingViewHolder =
                    (target as TimezoneListFragment)
                // An empty query restores every time zone; otherwise the same Locale.ROOT
                // substring match as type 0 is used.
                if (query.isEmpty()) {
                    bindingViewHolder.timezoneAdapter.submitList(
                        bindingViewHolder
                            .timezoneListViewModel.timeZones.value
                    )
                } else {
                    val adapter = bindingViewHolder.timezoneAdapter
                    val filteredList1 = bindingViewHolder
                        .timezoneListViewModel.timeZones
                        .value
                        .filter {
                            it.name.lowercase(Locale.ROOT).contains(query.toString().lowercase(Locale.ROOT))
                        }
                    adapter.submitList(filteredList1)
                }
            }

            5 -> {}
            11 -> {
                val searchView =
                    (target as SearchView)
                // M is visible only while the text has at least one character, and s must be
                // non-null here.
                searchView.M.visibility =
                    if (s!!.count() > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
