/*
 * Creates a value on demand according to action: for 0, a new StudentNotesAdapter over the
 * fragment's view model, otherwise the fragment's required parent fragment.
 */
package behavior

import com.branelor.pbis.behavior.StudentNotesFragment

class NotesLazyProvider(
    private val fragment: StudentNotesFragment,
    private val action: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                StudentNotesAdapter(viewModel)
            }
            else -> {
                fragment.requireParentFragment()
            }
        }
    }
}
