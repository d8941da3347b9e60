/*
 * Creates an adapter when invoked: type 0 gives a class adapter that reports picks through the
 * class callback, and any other type gives a wards adapter.
 */
package app.velvorio

import com.branelor.classsectionmenu.VelvoRioFragment

class VelvoRioFactoryLambda(
    private val fragment: VelvoRioFragment,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> { ClassAdapter(fragment.viewModel.selectedClassTitle, VelvoRioCallbackLambda(fragment, 0)) } 
            else -> { WardsAdapter(fragment.viewModel) }
        }
    }
}
