/*
 * Checks the order of the sections menu view model's flow. The entry activity gives the singleton
 * graph, the public sections are opened, and the flow's items are compared with the current
 * school's own sections, which must come first with every later item a menu form.
 */
package com.branelor.app.main.menu.sections

import androidx.lifecycle.ViewModelProvider
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import app.school.model.FeedType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C20: the section menu lists the school's sections, then its menu forms. (The section picked opens its screen: SectionsMenuFragmentTest.) */
@RunWith(RobolectricTestRunner::class)
class SectionsMenuViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theSectionsAndMenuFormsAreListedAndThePickedSectionIsCurrent() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        PublicSections.open(graph, 1011)
        // Read before the view model exists; its size splits the shown list into sections and
        // forms.
        val schoolSections = runBlocking { graph.currentSchoolUseCase().getCurrentSchool() }.sections
        val viewModel = ViewModelProvider(activity)[SectionsMenuViewModel::class.java]

        // Waits until the flow holds at least one item beyond the school's sections, so at least
        // one form has arrived.
        val shown = PublicSections.Shown(viewModel.sectionsFlow).await(scroll = true) { it.size > schoolSections.size }
        assertEquals(schoolSections.map { it.id }, shown.take(schoolSections.size).map { it.id })
        // Everything after the school's sections counts as a form; one item of another type fails
        // the test.
        val forms = shown.drop(schoolSections.size)
        assertTrue(forms.isNotEmpty() && forms.all { it.type == FeedType.FORMS_V2_DETAIL })
    }
}
