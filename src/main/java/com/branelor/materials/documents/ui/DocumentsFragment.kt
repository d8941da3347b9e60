/*
 * Shows one level of a folder tree of documents, with a folder trail, search and swipe-to-refresh,
 * all driven by DocumentsListViewModel. onCreate tells the view model which documents to list from
 * the navigation destination. createAdapter builds the list adapter, observeState wires view model
 * flows and live data to the views, and bindViews attaches listeners and back handling. Collection
 * uses viewLifecycleOwner, so it stops with the view and starts again when the view is made again.
 * The adapter is lateinit, so it must exist before foldersFlow is collected or bindViews assigns
 * it.
 */
package com.branelor.materials.documents.ui

import app.documents.list.DocumentsListAdapter
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.NavigationViewModel as BaseViewModel
import base.setupWithLifecycle
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.ruralvista.R
import app.core.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import breadcrumbs.BreadCrumb
import app.documents.databinding.DocumentsListBinding as DocumentsFragmentBinding
import documents.DocumentsOptionsListener
import documents2.DocumentOptionsMapper
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import documents2.DocumentsFragmentObserver
import documents2.DocumentsLifecycleCoroutine
import documents2.DocumentsStateCoroutine
import documents2.MenuExpandCollapseListener
import app.android.DownloadEnqueuer
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.chat.threadinfo.ClassDataMapper

@AndroidEntryPoint
class DocumentsFragment :
    Hilt_DocumentsFragment<DocumentsFragmentBinding>() {
    lateinit var viewModelFactory: ClassDataMapper

    @Inject
    lateinit var downloadFileManager: DownloadEnqueuer

    lateinit var adapter: DocumentsListAdapter

    val documentsViewModel by viewModels<DocumentsListViewModel>()

    val sharedMenuViewModel by activityViewModels<SharedMenuViewModel>()

    lateinit var searchView: SearchView
    lateinit var searchItem: MenuItem
    lateinit var documentOptions: DocumentOptions

    /**
     * Id of a folder to open once state is observed; 0 means none, and it is reset to 0 after the
     * open is requested.
     */
    var pendingId: Long = 0

    /**
     * Runs on each view teardown, so every view creation needs a matching registration elsewhere.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        downloadFileManager.unregister(requireActivity())
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // The materials tab (materials_nav_graph) lists the class's materials, a Documents section its own documents.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        documentsViewModel.showClassMaterials(findNavController().currentDestination?.id == R.id.materialsFragment)
    }

    override fun getViewModel(): BaseViewModel {
        return documentsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.documents_fragment
    }

    override fun createAdapter() {
        // The fragment outlives its view, so one adapter is kept across view recreations; only its
        // listener is replaced each time.
        if (!::adapter.isInitialized) {
            adapter = DocumentsListAdapter(documentsViewModel) { folder: DocumentFolder ->
                documentsViewModel.openFolder(folder.folderId)
            }
        }
        adapter.documentListener = DocumentsFragmentObserver(this, 3)
    }


    val clickListener: (Any?) -> Unit = DocumentsFragmentObserver(this, 1)

    val mapper = DocumentOptionsMapper()


    override fun observeState() {
        // receiveAsFlow hands each channel event to a single collector, so an event is handled
        // once.
        documentsViewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
        viewLifecycleOwner.lifecycleScope.launch { DocumentsLifecycleCoroutine(this@DocumentsFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { DocumentsStateCoroutine(this@DocumentsFragment)() }

        // The details item toggles the folder trail's visibility and consumes the click.
        binding.toolbar.menu.findItem(R.id.menu_view_details).setOnMenuItemClickListener {
            binding.optionsView.isVisible = !binding.optionsView.isVisible
            true
        }


        if (pendingId != 0L) {
            lifecycleScope.launch {
                documentsViewModel.openFolder(pendingId)
                pendingId = 0
            }
        }

        // Any emission from either flow triggers a refresh, such as a school or section change
        // that alters the uiState string. stateIn with Eagerly keeps the combine running until the
        // view scope ends; its value is never read.
        combine(sharedMenuViewModel.menuState, documentsViewModel.uiState) { _, _ ->
            documentsViewModel.refresh()
        }.stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, "")

        // The flow only passes valid, changed ids, so the same id is not reopened twice in a row.
        documentsViewModel.currentFolderIdFlow.observe(viewLifecycleOwner) {
            documentsViewModel.openFolder(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            documentsViewModel.flagFlow.collect {
                binding.refreshLayout.isRefreshing = it
            }
        }

        // Any new folder starts at the top of the list.
        documentsViewModel.currentFolder.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            documentsViewModel.foldersFlow.collect {
                adapter.notifyDataSetChanged()
                // The search folder is left out of the trail, and a null or empty folder name
                // reads as the root label. For example, folders named "" and "Reports" give the
                // crumbs documents_root and "Reports".
                binding.optionsView.submitList(it.filterNot { folder -> folder.folderId == DocumentFolder.SEARCH_TEMP_FOLDER_ID }.map { folder -> BreadCrumb(folder.folderName?.ifEmpty { null } ?: getString(R.string.documents_root), folder.id) })
            }
        }


        documentsViewModel.viewState.observe(viewLifecycleOwner, EventObserver { viewState ->
            binding.refreshLayout.isRefreshing = viewState.isLoading
            DocumentsFragmentObserver(this, 6)(viewState)
        }

        )


        searchItem = binding.toolbar.menu.findItem(R.id.menu_search)
        // A preference can hide search entirely.
        searchItem.isVisible = !documentsViewModel.sharedPreferencesManager.isSearchHidden()

        searchView = searchItem.actionView as SearchView

        // Setup Searchable

        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The activity's searchable configuration is attached so the SearchView follows it.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

        searchView.setupWithLifecycle(lifecycle) {
            DocumentsFragmentObserver(this, 0)(it)
        }

        searchItem.setOnActionExpandListener(MenuExpandCollapseListener(this, 0))

    }


    override fun bindViews() {
        binding.apply {
            viewModel = documentsViewModel

            lifecycleOwner = viewLifecycleOwner


            // wire up swipe refresh layout
            binding.refreshLayout.apply {
                setOnRefreshListener {
                    // The swipe spinner is cleared at once and showLoading is false; progress then
                    // comes from flagFlow and viewState.
                    isRefreshing = false
                    documentsViewModel.refresh(
                        forceRefresh = true,
                        showLoading = false
                    )
                }
            }

            // wire up main recycler view
            if (recyclerView.adapter !is DocumentsListAdapter) {
                recyclerView.adapter = adapter
            }

            viewLifecycleOwner.apply {
                // The callback is tied to the view's lifecycle and is always enabled, so system
                // back goes up the folder stack through the view model. The toolbar back button
                // pops the navigation stack instead.
                requireActivity().onBackPressedDispatcher.addCallback(
                    this,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            documentsViewModel.navigateUp()
                        }
                    }
                )
            }

            backButton.setOnClickListener {
                findNavController().navigateUp()
            }

            binding.optionsView.setListener(DocumentsOptionsListener(this@DocumentsFragment))
        }

    }


}
