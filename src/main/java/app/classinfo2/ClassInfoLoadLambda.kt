package app.classinfo2

import app.init.Failure
import app.init.Success
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import results.CheckBindingAdapters

/**
 * Loads class info and teacher data, merges them into a UI-ready model
 * and posts it to LiveData for binding.
 */
class ClassInfoLoadLambda(
    private val viewModel: ClassInfoViewModel,
) {

    suspend operator fun invoke() {
        val infoResult = viewModel.classInfoRepository.getClassInfo()
        val teachersResult = viewModel.teachersRepository.h()

        if (CheckBindingAdapters.isError(teachersResult) && CheckBindingAdapters.isError(infoResult)) {
            // Both failed
            viewModel.isLoading.i(false)
            viewModel.isError.i(true)
            return
        }

        if (CheckBindingAdapters.isError(infoResult) && teachersResult is Success) {
            // Teacher data only
            val display = viewModel.classInfoMapper.map(null, teachersResult.result)

            viewModel.title.i(display.name)
            viewModel.items.i(display.items)

            viewModel.isLoading.i(false)
            viewModel.isError.i(false)
            return
        }

        if (infoResult is Success && teachersResult is Failure) {
            // Class info only
            val display = viewModel.classInfoMapper.map(infoResult.result, null)

            viewModel.title.i(display.name)
            viewModel.items.i(display.items)

            viewModel.isLoading.i(false)
            viewModel.isError.i(false)
            return
        }

        // Both data available
        val info = (infoResult as Success).result
        val teachers = (teachersResult as Success).result
        val display = viewModel.classInfoMapper.map(info, teachers)

        viewModel.title.i(display.displayName.ifEmpty { display.name })
        viewModel.items.i(display.items)

        viewModel.isLoading.i(false)
        viewModel.isError.i(false)
    }
}
