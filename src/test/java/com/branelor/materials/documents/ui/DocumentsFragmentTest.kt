package com.branelor.materials.documents.ui

import app.di.pick
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.documents.databinding.DocumentFileBinding
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.di.signInOnScreen
import com.branelor.app.main.activity.MainActivity
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import com.branelor.app.home.ui.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C14 and D10 from the app's start: the public Documents section lists the section's documents and a folder's, back goes up, its search lists what matches; with a class chosen in the rooms menu, its Materials tab lists the class's materials folder, a folder tapped lists its own, a file's details show from its options sheet, its search from the first list finds a file and the list is back once it closes; after a classroom sign-in and the switch to School, the Documents section asks for its own documents only. */
@RunWith(RobolectricTestRunner::class)
class DocumentsFragmentTest {

    /** The backend's request log (ruralvista.backend.log, which it writes to System.err) while a test runs. */
    private val asked = ByteArrayOutputStream()

    private val backend = BackendRule()

    @get:Rule
    val server: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        val err = System.err
        override fun before() {
            System.setProperty("ruralvista.backend.log", "true")
            System.setErr(PrintStream(asked, true))
        }

        override fun after() {
            System.clearProperty("ruralvista.backend.log")
            System.setErr(err)
        }
    }).around(backend)

    /** The start, a class chosen in the rooms menu (ward Leo, Math 2), then its materials tab: the list once it shows rows and its load is over. */
    private fun openMaterials(): DocumentsFragment {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Materials")
        // the tab's load over, as for the section below
        return settled(Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 && it.documentsViewModel.viewState.value?.value?.isLoading == false })
    }

    /** The start, then the Documents section of the default school (101, section 1019): the list once it shows rows. */
    private fun openDocumentsSection(): DocumentsFragment {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Documents")
        // the section's load over (a later answer would show the section's documents again)
        return settled(Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 && it.documentsViewModel.viewState.value?.value?.isLoading == false })
    }

    /**
     * [documents] a second after its list showed: the screen loads its list more than once as it opens (the view model's
     * own load and the screen's refresh on the menu's first changes, a moment apart), and a later answer lists the root
     * again over a folder or search opened before it.
     */
    private fun settled(documents: DocumentsFragment): DocumentsFragment {
        val until = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < until) {
            Thread.sleep(20)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        return documents
    }

    @Test
    fun theDocumentsSectionListsItsFoldersAndFiles() {
        val list = openDocumentsSection().binding.recyclerView
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Enrollment", "School Calendar 2026-27.pdf")))
    }

    @Test
    fun aFolderOfTheDocumentsSectionListsItsContent() {
        val documents = openDocumentsSection()
        val list = documents.binding.recyclerView
        Screens.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Enrollment" in it.texts() })
        Screens.await { "Enrollment Checklist.pdf" in list.texts() }
        assertTrue(list.texts().toString(), "Enrollment Checklist.pdf" in list.texts() && "School Calendar 2026-27.pdf" !in list.texts())

        // back goes up to the section's documents
        documents.requireActivity().onBackPressedDispatcher.onBackPressed()
        Screens.await { "School Calendar 2026-27.pdf" in list.texts() }
        assertTrue(list.texts().toString(), "Enrollment Checklist.pdf" !in list.texts())

        // a search after back lists its matches
        documents.searchItem.expandActionView()
        documents.searchView.setQuery("contact", true)
        Screens.await { "Emergency Contact Form.docx" in list.texts() }
        assertTrue(list.texts().toString(), "Emergency Contact Form.docx" in list.texts() && "School Calendar 2026-27.pdf" !in list.texts())
    }

    /** The row of [list] that shows [text], tapped. */
    private fun tapRow(list: RecyclerView, text: String) =
        Screens.tap((0 until list.childCount).map { list.getChildAt(it) }.first { text in it.texts() })

    /** A folder opened and left (back), then Menu > Documents again: the section's root, not the folder left (failed before: Enrollment's files). */
    @Test
    fun documentsOpenedAgainAfterAFolderWasLeftListTheRoot() {
        val documents = openDocumentsSection()
        val activity = documents.requireActivity() as MainActivity
        tapRow(documents.binding.recyclerView, "Enrollment")
        Screens.await { "Enrollment Checklist.pdf" in documents.binding.recyclerView.texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        Screens.await { "School Calendar 2026-27.pdf" in documents.binding.recyclerView.texts() }
        activity.openSection("Lincoln Elementary", "Documents")
        val list = settled(Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 }).binding.recyclerView
        assertTrue(list.texts().toString(), "School Calendar 2026-27.pdf" in list.texts() && "Enrollment Checklist.pdf" !in list.texts())
    }

    /** Back from a file's preview: the folder it lies in; then, the folder left, a search and a preview of one of its files: the search's rows (failed before: the root, then the folder left). */
    @Test
    fun backFromAPreviewListsTheListLeft() {
        val documents = openDocumentsSection()
        val activity = documents.requireActivity() as MainActivity
        val previewAndBack = { file: String ->
            tapRow(documents.binding.recyclerView, file)
            Screens.shown<DocumentPreviewFragment>(activity)
            activity.onBackPressedDispatcher.onBackPressed()
            settled(Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 }).binding.recyclerView.texts()
        }
        tapRow(documents.binding.recyclerView, "Enrollment")
        Screens.await { "Enrollment Checklist.pdf" in documents.binding.recyclerView.texts() }
        val inFolder = previewAndBack("Enrollment Checklist.pdf")
        assertTrue(inFolder.toString(), "Forms 2026-27" in inFolder && "School Calendar 2026-27.pdf" !in inFolder)

        activity.onBackPressedDispatcher.onBackPressed()
        Screens.await { "School Calendar 2026-27.pdf" in documents.binding.recyclerView.texts() }
        Screens.tap(documents.binding.toolbar.findViewById(R.id.menu_search))
        documents.searchView.setQuery("contact", true)
        Screens.await { "Emergency Contact Form.docx" in documents.binding.recyclerView.texts() }
        val searched = previewAndBack("Emergency Contact Form.docx")
        assertTrue(searched.toString(), "Emergency Contact Form.docx" in searched && "Enrollment Checklist.pdf" !in searched && "School Calendar 2026-27.pdf" !in searched)
    }

    /** A search with no rows, then another typed over it: the second search's matches (failed before: the root's rows). */
    @Test
    fun aSearchTypedOverOneWithNoRowsListsItsMatches() {
        val documents = openDocumentsSection()
        val list = documents.binding.recyclerView
        Screens.tap(documents.binding.toolbar.findViewById(R.id.menu_search))
        documents.searchView.setQuery("zzq", true)
        Screens.await { list.childCount == 0 }
        documents.searchView.setQuery("contact", true)
        Screens.await { "Emergency Contact Form.docx" in list.texts() }
        settled(documents)
        assertTrue(list.texts().toString(), "Emergency Contact Form.docx" in list.texts() && "School Calendar 2026-27.pdf" !in list.texts())
    }

    /** The search field cleared (its clear button) at the section's root, in a folder, and at the root after the search closed: the list the search ran in (failed before: the search's rows stayed). */
    @Test
    fun aClearedSearchListsTheListItRanIn() {
        val documents = openDocumentsSection()
        val list = documents.binding.recyclerView
        val clear = { Screens.tap(documents.searchView.findViewById(androidx.appcompat.R.id.search_close_btn)) }
        Screens.tap(documents.binding.toolbar.findViewById(R.id.menu_search))
        documents.searchView.setQuery("contact", true)
        Screens.await { "Emergency Contact Form.docx" in list.texts() }
        clear()
        Screens.await { "School Calendar 2026-27.pdf" in list.texts() }
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Enrollment", "School Calendar 2026-27.pdf")) && "Emergency Contact Form.docx" !in list.texts())

        tapRow(list, "Enrollment")
        Screens.await { "Enrollment Checklist.pdf" in list.texts() }
        documents.searchView.setQuery("contact", true)
        Screens.await { "Enrollment Checklist.pdf" !in list.texts() }
        clear()
        Screens.await { "Enrollment Checklist.pdf" in list.texts() }
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Forms 2026-27", "Enrollment Checklist.pdf")) && "School Calendar 2026-27.pdf" !in list.texts())

        // the search closed (the root again), then one typed and cleared: the root
        val toolbar = documents.binding.toolbar
        Screens.tap(toolbar.collapseButton())
        Screens.await { "School Calendar 2026-27.pdf" in list.texts() }
        Screens.tap(toolbar.findViewById(R.id.menu_search))
        documents.searchView.setQuery("contact", true)
        Screens.await { "School Calendar 2026-27.pdf" !in list.texts() }
        clear()
        Screens.await { "School Calendar 2026-27.pdf" in list.texts() }
        assertTrue(list.texts().toString(), "Enrollment" in list.texts() && "Emergency Contact Form.docx" !in list.texts())
    }

    /** The toolbar's Collapse button, which closes the search. */
    private fun androidx.appcompat.widget.Toolbar.collapseButton() = (0 until childCount).map { getChildAt(it) }.single { it.contentDescription == collapseContentDescription }

    /** [query] typed into the search field a letter at a time, each letter's matches listed before the next. */
    private fun DocumentsFragment.type(query: String) = (1..query.length).forEach { searchView.setQuery(query.take(it), false); settled(this) }

    /** The search closed at the root, then one typed a letter at a time and cleared: the root (failed before: the first letter's matches). */
    @Test
    fun aSearchTypedAfterTheSearchClosedThenClearedListsTheRoot() {
        val documents = openDocumentsSection()
        val list = documents.binding.recyclerView
        val toolbar = documents.binding.toolbar
        Screens.tap(toolbar.findViewById(R.id.menu_search))
        Screens.tap(toolbar.collapseButton())
        settled(documents)
        Screens.tap(toolbar.findViewById(R.id.menu_search))
        documents.type("check")
        assertTrue(list.texts().toString(), "Enrollment Checklist.pdf" in list.texts() && "School Calendar 2026-27.pdf" !in list.texts())
        Screens.tap(documents.searchView.findViewById(androidx.appcompat.R.id.search_close_btn))
        Screens.await { "Enrollment" in list.texts() }
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Enrollment", "School Calendar 2026-27.pdf")) && "Enrollment Checklist.pdf" !in list.texts())
    }

    /** The search closed (Collapse) in a folder with its query typed, the folder's reload answered before the root's: the root, under no crumb of the folder, and back leaves the screen, not for the folder (failed before: the root's rows under the crumb "Enrollment"; back did nothing). */
    @Test
    fun aSearchClosedInAFolderWithItsQueryTypedListsTheRoot() {
        val documents = openDocumentsSection()
        val list = documents.binding.recyclerView
        val toolbar = documents.binding.toolbar
        tapRow(list, "Enrollment")
        Screens.await { "Enrollment Checklist.pdf" in list.texts() }
        Screens.tap(toolbar.findViewById(R.id.menu_search))
        documents.type("contact")
        backend.backend.answerAfter("/documents.json", "/documents/38001.json")
        asked.reset()
        Screens.tap(toolbar.collapseButton())
        Screens.await { "School Calendar 2026-27.pdf" in list.texts() }
        settled(documents)
        val answers = asked.toString().lines().filter { "/documents.json" in it || "/documents/38001.json" in it }
        assertTrue(answers.toString(), answers.first().contains("/documents/38001.json") && answers.last().contains("/documents.json"))

        val root = { assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Enrollment", "School Calendar 2026-27.pdf")) && "Enrollment Checklist.pdf" !in list.texts())
            assertTrue(documents.binding.optionsView.texts(shownOnly = true).toString(), documents.binding.optionsView.texts(shownOnly = true) in listOf(emptyList(), listOf("Home"))) }
        root()
        documents.requireActivity().onBackPressedDispatcher.onBackPressed()
        Screens.await { !documents.isAdded }
        assertFalse(documents.isAdded)
    }

    /** A search at the root, a hit's preview and back, then the field's clear button: the root's list; the field hints "Search" (failed before: the hits stayed). */
    @Test
    fun aSearchClearedAfterAPreviewListsTheListItRanIn() {
        val documents = openDocumentsSection()
        val activity = documents.requireActivity() as MainActivity
        val list = { documents.binding.recyclerView }
        Screens.tap(documents.binding.toolbar.findViewById(R.id.menu_search))
        val field = { documents.searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text) }
        assertEquals("Search", field().hint.toString().trim())
        documents.type("check")
        tapRow(list(), "Enrollment Checklist.pdf")
        Screens.shown<DocumentPreviewFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        settled(Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 })
        assertEquals("check", field().text.toString())

        Screens.tap(documents.searchView.findViewById(androidx.appcompat.R.id.search_close_btn))
        Screens.await { "School Calendar 2026-27.pdf" in list().texts() }
        assertTrue(list().texts().toString(), list().texts().containsAll(listOf("Enrollment", "School Calendar 2026-27.pdf")) && "Enrollment Checklist.pdf" !in list().texts())
    }

    /** A search typed in a folder: the trail shows the root's crumb and the folder's, none for the search (failed before: a third crumb). */
    @Test
    fun aSearchsTrailShowsTheFoldersItRanIn() {
        val documents = openDocumentsSection()
        val list = documents.binding.recyclerView
        tapRow(list, "Enrollment")
        Screens.await { "Enrollment Checklist.pdf" in list.texts() }
        Screens.tap(documents.binding.toolbar.findViewById(R.id.menu_search))
        documents.type("form")
        assertTrue(list.texts().toString(), "Emergency Contact Form.docx" in list.texts() && "Enrollment Checklist.pdf" !in list.texts())
        assertEquals(listOf("Home", "/", "Enrollment"), documents.binding.optionsView.texts(shownOnly = true))
    }

    /** Two folders down, the trail above the list shows the root's crumb and each folder's; a tapped crumb lists its folder (failed before: no crumbs). */
    @Test
    fun theFolderTrailShowsTheFoldersAndACrumbOpensItsFolder() {
        val documents = openDocumentsSection()
        val list = documents.binding.recyclerView
        tapRow(list, "Enrollment")
        Screens.await { "Forms 2026-27" in list.texts() }
        tapRow(list, "Forms 2026-27")
        Screens.await { "Emergency Contact Form.docx" in list.texts() }
        val trail = documents.binding.optionsView
        val crumbs = { trail.texts(shownOnly = true) }
        Screens.await { "Forms 2026-27" in crumbs() }
        assertEquals(listOf("Home", "/", "Enrollment", "/", "Forms 2026-27"), crumbs())

        Screens.tap((0 until trail.childCount).map { trail.getChildAt(it) }.first { "Enrollment" in it.texts() }.findViewById(R.id.tv_bread_crumb_title))
        Screens.await { "Enrollment Checklist.pdf" in list.texts() }
        assertTrue(list.texts().toString(), "Forms 2026-27" in list.texts() && "Emergency Contact Form.docx" !in list.texts())
        assertEquals(listOf("Home", "/", "Enrollment"), crumbs())
    }

    /** After a sign-in on the log-in screen and the switch back to School, Menu > Documents asks for the section's documents only, never the picked class's directory. */
    @Test
    fun afterAClassroomSignInTheSchoolsDocumentsListTheSectionsDocuments() {
        val activity = signInOnScreen()
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<HomeFragment>(activity)
        asked.reset()
        activity.openSection("Lincoln Elementary", "Documents")
        val list = settled(Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 && it.documentsViewModel.viewState.value?.value?.isLoading == false }).binding.recyclerView
        val paths = asked.toString().lines().filter { it.startsWith("[school-backend] GET") }
        assertTrue(paths.toString(), paths.any { "/documents.json" in it } && paths.none { "directories/" in it })
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Enrollment", "School Calendar 2026-27.pdf")))
    }

    @Test
    fun theClassMaterialsTabListsItsFoldersAndFiles() {
        val list = openMaterials().binding.recyclerView
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Unit 3 - Addition", "Syllabus.pdf")))
    }

    @Test
    fun openingAFolderListsItsContent() {
        val list = openMaterials().binding.recyclerView
        Screens.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Unit 3 - Addition" in it.texts() })
        Screens.await { "Addition practice.pdf" in list.texts() }
        assertTrue(list.texts().toString(), "Addition practice.pdf" in list.texts())
        assertFalse("Syllabus.pdf" in list.texts())
    }

    @Test
    fun aSearchInTheDocumentsSectionListsTheMatchingFiles() {
        val documents = openDocumentsSection()
        documents.searchItem.expandActionView()
        documents.searchView.setQuery("contact", true)
        val list = documents.binding.recyclerView
        // the file lies in a sub-folder; the section's own calendar doesn't match
        Screens.await { "Emergency Contact Form.docx" in list.texts() }
        assertTrue(list.texts().toString(), "Emergency Contact Form.docx" in list.texts() && "School Calendar 2026-27.pdf" !in list.texts())
    }

    @Test
    fun aSecondSearchListsItsOwnMatches() {
        val documents = openDocumentsSection()
        documents.searchItem.expandActionView()
        documents.searchView.setQuery("contact", true)
        val list = documents.binding.recyclerView
        Screens.await { "Emergency Contact Form.docx" in list.texts() }
        documents.searchView.setQuery("checklist", true)
        Screens.await { "Enrollment Checklist.pdf" in list.texts() }
        assertTrue(list.texts().toString(), "Enrollment Checklist.pdf" in list.texts() && "Emergency Contact Form.docx" !in list.texts())
    }

    @Test
    fun aSearchOnTheClassMaterialsFindsAFileAndTheListIsBackOnceItCloses() {
        val documents = openMaterials()
        val list = documents.binding.recyclerView
        val toolbar = documents.binding.toolbar
        Screens.tap(toolbar.findViewById(R.id.menu_search))
        documents.searchView.setQuery("practice", true)
        // the file lies in the class's folder Unit 3
        Screens.await { "Addition practice.pdf" in list.texts() }
        assertTrue(list.texts().toString(), "Addition practice.pdf" in list.texts() && "Syllabus.pdf" !in list.texts())
        // the hit shows its size (88 KB)
        assertTrue(list.texts().toString(), "88 kB" in list.texts())

        // the query cleared (the search's close button), then the bar's collapse button closes the search: the class's materials list again
        Screens.tap(documents.searchView.findViewById(androidx.appcompat.R.id.search_close_btn))
        Screens.tap(toolbar.collapseButton())
        Screens.await { "Syllabus.pdf" in list.texts() }
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Unit 3 - Addition", "Syllabus.pdf")))
    }

    @Test
    fun aFilesDetailsShow() {
        val list = openMaterials()
        val activity = list.requireActivity() as MainActivity
        // a file's options sheet (its more button), then its "View details" option
        val row = (0 until list.binding.recyclerView.childCount).map { list.binding.recyclerView.getChildAt(it) }.first { "Syllabus.pdf" in it.texts() }
        Screens.tap(DataBindingUtil.getBinding<DocumentFileBinding>(row)!!.downloadButton)
        Screens.await { list.childFragmentManager.fragments.any { it is DocumentsBottomSheetDialog && it.view != null } }
        val sheet = list.childFragmentManager.fragments.filterIsInstance<DocumentsBottomSheetDialog>().single().binding
        assertEquals("View details" to "Download", sheet.viewDetailsBtn.text.toString() to sheet.downloadBtn.text.toString())
        Screens.tap(sheet.viewDetailsBtn)
        val details = Screens.shown<DocumentDetailsFragment>(activity) { "Syllabus.pdf" in it.binding.root.texts() }
        assertTrue(details.binding.root.texts().toString(), "Ana Torres" in details.binding.root.texts())
    }
}

/** The texts a view and its children show ([shownOnly]: of the views shown only). */
internal fun View.texts(shownOnly: Boolean = false): List<String> = if (shownOnly && !isShown) emptyList() else when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts(shownOnly) }
    else -> emptyList()
}
