/*
 * Fetches class info and then teachers in sequence from the view model's repositories, picks one
 * of four outcomes by which results are errors, and publishes title, items and flags with
 * postValue, which LiveData accepts from any thread. Every path ends with isLoading false.
 */
package app.classinfo2

import app.init.AppInitializer as Failure
import app.init.Success
import kotlinx.coroutines.CoroutineScope
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import results.CheckBindingAdapters

/**
 * Loads class info and teacher data, merges them into a UI-ready model
 * and posts it to LiveData for binding.
 */
class ClassInfoLoadLambda(
    private val viewModel: ClassInfoViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val infoResult = viewModel.classInfoRepository.getClassInfo()
        val teachersResult = viewModel.teachersRepository.getTeachers()

        // When both fail, only the error flag changes, so title and items keep their earlier
        // values.
        if (CheckBindingAdapters.isError(teachersResult) && CheckBindingAdapters.isError(infoResult)) {
            // Both failed
            viewModel.isLoading.postValue(false)
            viewModel.isError.postValue(true)
            return
        }

        // With one side available, the mapper gets null for the other, and the title is the
        // display's name.
        if (CheckBindingAdapters.isError(infoResult) && teachersResult is Success) {
            // Teacher data only
            val display = viewModel.classInfoMapper.map(null, teachersResult.result)

            viewModel.title.postValue(display.name)
            viewModel.items.postValue(display.items)

            viewModel.isLoading.postValue(false)
            viewModel.isError.postValue(false)
            return
        }

        if (infoResult is Success && CheckBindingAdapters.isError(teachersResult)) {
            // Class info only
            val display = viewModel.classInfoMapper.map(infoResult.result, null)

            viewModel.title.postValue(display.name)
            viewModel.items.postValue(display.items)

            viewModel.isLoading.postValue(false)
            viewModel.isError.postValue(false)
            return
        }

        // Both data available
        val info = (infoResult as Success).result
        // After the three checks above, these casts expect both results to be Success.
        val teachers = (teachersResult as Success).result
        val display = viewModel.classInfoMapper.map(info, teachers)

        // An empty displayName falls back to name: displayName "" with name "Math" shows "Math".
        viewModel.title.postValue(display.displayName.ifEmpty { display.name })
        viewModel.items.postValue(display.items)

        viewModel.isLoading.postValue(false)
        viewModel.isError.postValue(false)
    }
}
