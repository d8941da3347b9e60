package androidx.databinding

import android.app.Application
import android.view.LayoutInflater
import app.gallery.binding.ZoomImageBindingImpl
import com.branelor.ruralvista.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Data binding at runtime: DataBindingUtil finds an app layout's binding through the root mapper
 * (androidx.databinding.DataBinderMapperImpl) and the module mappers it merges.
 * Skipped while the gallery module's mapper is kept out of the build (it waits for core.ui's mapper, see README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperTest {

    private fun built(mapper: String) = runCatching { Class.forName(mapper) }.isSuccess

    @Test
    fun anAppLayoutInflatesToItsGeneratedBinding() {
        assumeTrue(built("com.branelor.gallery.DataBinderMapperImpl"))
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.gallery_item, null, false)

        assertTrue(binding is ZoomImageBindingImpl)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }
}
