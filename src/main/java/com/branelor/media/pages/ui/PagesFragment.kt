/*
 * Ties the pages screen to PagesViewModel: choosing a tab writes its page into selectedPage, three
 * observers hand the section, the page list and the chosen page to PagesUiCallback by case number,
 * and fileChooserCallback holds a web page's pending file request until onActivityResult answers
 * it.
 */
package com.branelor.media.pages.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.fragment.app.viewModels
import app.pages2.PagesUiCallback
import app.pages2.PagesWebChromeClient
import com.branelor.ruralvista.R
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import databinding.PagesFragmentBinding

/** The pages of the current Pages section, one tab a page; the chosen tab's page shows in the web view. */
@AndroidEntryPoint
class PagesFragment : Hilt_PagesFragment<PagesFragmentBinding>() {

    val pagesViewModel: PagesViewModel by viewModels()

    /** The web page's pending file chooser, answered when the picker returns. */
    @JvmField
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun getLayoutResId(): Int = R.layout.pages_fragment

    override fun navigationViewModel(): PagesViewModel = pagesViewModel

    override fun bindViewModel() {
        binding.setViewModel(pagesViewModel)
    }

    override fun setupViews() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = PagesWebChromeClient(this)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // getOrNull makes a tab with no matching page do nothing; for example, tab 3 while
                // only 2 pages are loaded leaves selectedPage as it was.
                pagesViewModel.pages.value?.getOrNull(tab.position)?.let { pagesViewModel.selectedPage.value = it }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun observeViewModel() {
        // The number picks which action PagesUiCallback runs: 0 for the section, 1 for the page
        // list, 2 for the chosen page.
        pagesViewModel.currentSection.observe(viewLifecycleOwner, PagesUiCallback(this, 0)::invoke)
        pagesViewModel.pages.observe(viewLifecycleOwner, PagesUiCallback(this, 1)::invoke)
        pagesViewModel.selectedPage.observe(viewLifecycleOwner, PagesUiCallback(this, 2)::invoke)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the picker's; a cancelled pick or one without data sends null, and
        // clearing the callback afterwards means each chooser is answered only once.
        if (requestCode == 100) {
            // the picked file's address (FileChooserParams.parseResult needs a WebView provider, which the host lacks)
            fileChooserCallback?.onReceiveValue(data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) })
            fileChooserCallback = null
        }
    }
}
