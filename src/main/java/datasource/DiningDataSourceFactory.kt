package datasource

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.coroutines.suspend.EldaNixSource
import com.branelor.media.dining.ui.DiningViewModel
import section.dining.SectionDiningSource

/**
 * Makes the dining menus' page sources over the current section's menus: each for the menu item the view model has
 * selected (the one at [create]'s index of its menu items; all menus when none is), the last one kept to reload.
 */
class DiningDataSourceFactory(val source: SectionDiningSource) {
    var id: Long? = null
    val menuFlow = MutableLiveData<EldaNixSource?>()

    fun create(diningViewModel: DiningViewModel, index: Int): EldaNixSource {
        id = diningViewModel.menuItems.value?.getOrNull(index)?.id
        return EldaNixSource(source, id).also {
            if (Looper.myLooper() == Looper.getMainLooper()) menuFlow.value = it else menuFlow.postValue(it)
        }
    }
}
