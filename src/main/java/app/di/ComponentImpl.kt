package app.di

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import analytics.Analytics
import com.branelor.app.application.AppLifecycleObserver
import com.branelor.app.application.BlackHatApplication
import com.branelor.app.application.BlackHatApplication_GeneratedInjector
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import manager.ManagerFunctions
import network.NetworkMonitor

/**
 * The app's singleton component, written by hand as Hilt's generated `SingletonC` would be: one double-checked
 * provider per binding, the application's injector, and the entry points that hilt-android's component managers ask
 * for (activity-retained, activity, fragment, view and view-model components, nested below).
 */
class ComponentImpl(
    @JvmField val applicationContextModule: ApplicationContextModule
) : GeneratedComponent,
    BlackHatApplication_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    private fun <T> scoped(factory: () -> T): Provider<T> = DoubleCheck.provider(Provider { factory() })

    /** ManagerFunctions */
    @JvmField val managerProvider: Provider<Any?> = scoped { ManagerFunctions() }
    /** ManagerFunctions (the checked manager) */
    @JvmField val managerFunctionsProvider: Provider<Any?> = scoped { managerProvider.get() as ManagerFunctions }
    /** CoroutineDispatcher: IO */
    @JvmField val ioDispatcherProvider: Provider<Any?> = scoped { Dispatchers.IO }
    /** CoroutineScope: application scope, on a supervisor job */
    @JvmField val appScopeProvider: Provider<Any?> = scoped {
        CoroutineScope(SupervisorJob().plus(ioDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher))
    }
    /** String: SKU */
    @JvmField val skuProvider: Provider<Any?> = scoped {
        managerFunctionsProvider.get() as ManagerFunctions
        "1136KS"
    }
    /** WorkerFactory: the workers' factories, each asked in turn */
    @JvmField val workerFactoryProvider: Provider<Any?> = scoped { DelegatingWorkerFactory() }
    /** NetworkMonitor */
    @JvmField val networkMonitorProvider: Provider<Any?> = scoped { NetworkMonitor(provideContext(this)) }
    /** AppLifecycleObserver */
    @JvmField val appLifecycleObserverProvider: Provider<Any?> = scoped { AppLifecycleObserver() }
    /** Analytics */
    @JvmField val analyticsProvider: Provider<Any?> = scoped { Analytics() }

    override fun injectBlackHatApplication(blackHatApplication: BlackHatApplication) {
        blackHatApplication.managerFunctions = managerFunctionsProvider.get() as ManagerFunctions
        blackHatApplication.applicationScope = appScopeProvider.get() as CoroutineScope
        blackHatApplication.networkMonitor = networkMonitorProvider.get() as NetworkMonitor
        blackHatApplication.appLifecycleObserver = appLifecycleObserverProvider.get() as AppLifecycleObserver
        blackHatApplication.sessionScope = appScopeProvider.get() as CoroutineScope
        blackHatApplication.analytics = analyticsProvider.get() as Analytics
        blackHatApplication.appSku = skuProvider.get() as String
        blackHatApplication.sessionStore = workerFactoryProvider.get() as WorkerFactory
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(this)

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Hilt's view-model map, by view-model class, for the view models of [viewModelC]: empty until the view-model
     * providers (SwitchingProvider) are in the build.
     */
    fun hiltViewModelMap(viewModelC: ViewModelCImpl): Map<Class<*>, Provider<ViewModel>> = emptyMap()

    /** Hilt's view-model keys: the classes [hiltViewModelMap] provides. */
    fun hiltViewModelKeys(): Map<Class<*>, Boolean> = emptyMap()

    class ActivityRetainedCBuilder(private val singletonC: ComponentImpl) : ActivityRetainedComponentBuilder {
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }

        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonC, checkNotNull(savedStateHandleHolder))
    }

    class ActivityRetainedCImpl(
        @JvmField val singletonC: ComponentImpl,
        @JvmField val savedStateHandleHolder: SavedStateHandleHolder
    ) : ActivityRetainedComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

        private val lifecycleProvider: Provider<ActivityRetainedLifecycle> = DoubleCheck.provider(Provider {
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
        })

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycleProvider.get()

        override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonC, this)

        override fun getViewModelKeys(): Map<Class<*>, Boolean> = singletonC.hiltViewModelKeys()

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(singletonC, this)
    }

    class ActivityCBuilder(
        private val singletonC: ComponentImpl,
        private val activityRetainedC: ActivityRetainedCImpl
    ) : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent = ActivityCImpl(singletonC, activityRetainedC, checkNotNull(activity))
    }

    open class ActivityCImpl(
        @JvmField val singletonC: ComponentImpl,
        @JvmField val activityRetainedC: ActivityRetainedCImpl,
        @JvmField val activity: Activity
    ) : ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint {

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                singletonC.hiltViewModelKeys(),
                ViewModelCBuilder(singletonC, activityRetainedC)
            )

        override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder(singletonC, activityRetainedC, this)

        override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder(singletonC, activityRetainedC, this)
    }

    class FragmentCBuilder(
        private val singletonC: ComponentImpl,
        private val activityRetainedC: ActivityRetainedCImpl,
        private val activityC: ActivityCImpl
    ) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        override fun build(): FragmentComponent = FragmentCImpl(singletonC, activityRetainedC, activityC, checkNotNull(fragment))
    }

    open class FragmentCImpl(
        @JvmField val singletonC: ComponentImpl,
        @JvmField val activityRetainedC: ActivityRetainedCImpl,
        @JvmField val activityC: ActivityCImpl,
        @JvmField val fragment: Fragment
    ) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            activityC.getHiltInternalFactoryFactory()

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
            ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, this)
    }

    class ViewCBuilder(
        private val singletonC: ComponentImpl,
        private val activityRetainedC: ActivityRetainedCImpl,
        private val activityC: ActivityCImpl
    ) : ViewComponentBuilder {
        private var view: View? = null

        override fun view(view: View): ViewComponentBuilder {
            this.view = view
            return this
        }

        override fun build(): ViewComponent = ViewCImpl(singletonC, activityRetainedC, activityC, checkNotNull(view))
    }

    open class ViewCImpl(
        @JvmField val singletonC: ComponentImpl,
        @JvmField val activityRetainedC: ActivityRetainedCImpl,
        @JvmField val activityC: ActivityCImpl,
        @JvmField val view: View
    ) : ViewComponent, GeneratedComponent

    class ViewWithFragmentCBuilder(
        private val singletonC: ComponentImpl,
        private val activityRetainedC: ActivityRetainedCImpl,
        private val activityC: ActivityCImpl,
        private val fragmentC: FragmentCImpl
    ) : ViewWithFragmentComponentBuilder {
        private var view: View? = null

        override fun view(view: View): ViewWithFragmentComponentBuilder {
            this.view = view
            return this
        }

        override fun build(): ViewWithFragmentComponent =
            ViewWithFragmentCImpl(singletonC, activityRetainedC, activityC, fragmentC, checkNotNull(view))
    }

    open class ViewWithFragmentCImpl(
        @JvmField val singletonC: ComponentImpl,
        @JvmField val activityRetainedC: ActivityRetainedCImpl,
        @JvmField val activityC: ActivityCImpl,
        @JvmField val fragmentC: FragmentCImpl,
        @JvmField val view: View
    ) : ViewWithFragmentComponent, GeneratedComponent

    class ViewModelCBuilder(
        private val singletonC: ComponentImpl,
        private val activityRetainedC: ActivityRetainedCImpl
    ) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }

        override fun build(): ViewModelComponent =
            ViewModelCImpl(singletonC, activityRetainedC, checkNotNull(savedStateHandle), checkNotNull(viewModelLifecycle))
    }

    class ViewModelCImpl(
        @JvmField val singletonC: ComponentImpl,
        @JvmField val activityRetainedC: ActivityRetainedCImpl,
        @JvmField val savedStateHandle: SavedStateHandle,
        @JvmField val viewModelLifecycle: ViewModelLifecycle
    ) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = singletonC.hiltViewModelMap(this)

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }


    // members the view-model providers read
    /** CoroutineDispatcher: IO, the one the view models' use cases switch to */
    @JvmField val localBroadcaster: Provider<Any?> = ioDispatcherProvider
    /** CoroutineScope: the application scope the log-in and document loaders run on */
    @JvmField val refreshScope: Provider<Any?> = appScopeProvider
    /** String: SKU */
    @JvmField val sku: Provider<Any?> = skuProvider

    companion object {
        @JvmStatic
        fun provideContext(c: ComponentImpl): Context =
            ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule)
    }
}
