package app.di

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import analytics.Analytics
import androidx.room.Room
import api.interceptors.ApiRequestInterceptor
import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import androidx.work.WorkManager
import app.assessments.api.AssessmentApi
import app.assessments.mapping.AssessmentRepository
import app.auth.mapper.UserInfoMapper
import app.badges.socket.BadgeConnector
import app.badges.socket.BadgesWebSocketFactory
import app.badges.subscription.BadgeRepository
import app.badges.subscription.BadgeRepositoryImpl
import app.badges.subscription.BadgeSocketController
import app.bridge.TaggedWrapper
import app.classinfo.ClassInfoRepository
import app.classinfo.GetClassInfoUseCase
import app.classinfo.GetTeachersUseCase
import app.classinfo.network.ClassInfoService
import app.classwork.list.StreamMessageMapper
import app.auth.session.AuthApi
import app.auth.session.AuthHeaderInterceptor
import app.auth.session.AuthRepository
import app.chat.threadinfo.ClassDataMapper
import app.classinfo.ClassInfoMapper
import app.core.EncryptedPrefs
import app.core.FeatureFlags
import app.core.addTracingInterceptor
import app.coroutines.TokenAuthenticator
import app.counter.ClassIncentiveFetcher
import app.counter.StudentDataFetcher
import app.data.mapper.SchoolRoomDataMapper
import app.chat.cloud.ChatCloudDependencies
import app.chat2.ChatMapper
import app.fetch.NotificationRepository
import app.home.api.HomeSectionApi
import app.livefeed.local.SchoolRoomSync
import app.mapper.BrandRepositoryHolder
import app.notifications2.GroupsApi
import app.permissions.PermissionDialogViewModel
import app.rooms.mapper.RoomsMapper
import app.rooms.wards.RoomsApi
import app.rooms.wards.WardRepository
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.auth.login.ui.LoginViewModel
import app.livefeed.store.LiveFeedStore
import app.media.forms.FormsApi as FormsServiceApi
import app.network.HostnameCheck
import app.network.InspectorInterceptor
import app.organization.InitOrganizationUseCase
import app.organization.OrganizationMapper
import documents2.DocumentsPlaceholder
import app.attachments2.AttachmentsHelper
import app.organization.api.OrganizationApi
import app.organization.data.RemoteOrganizationRepository
import app.organization.data.SchoolPreferencesImpl
import app.pagination.PageNumberParser
import app.repository2.FeedRepository
import app.rooms.classes.ClassesApi
import app.rooms.classes.ClassesViewModel
import app.school.cache.SchoolsCache
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.security.KeyScheme
import app.security.MasterKeyStore
import app.security.SecurePreferences
import app.security.ValueScheme
import app.staff.StaffPagingProvider
import app.streams.GetAnnouncementUseCase
import app.streams.remote.StreamDtoMapper
import app.streams.remote.StreamsApi
import app.streams.repository.StreamRepository
import classinfo.ClassInfoUseCase
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.staff.repository.StaffDirectoryRepository
import com.branelor.auth.login.ui.TermsOfUseViewModel
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.db.BlackHatDb
import com.branelor.imageeditor.ImageEditorViewModel
import com.branelor.materials.documents.ui.DocumentPreviewViewModel
import com.branelor.media.forms.ui.FormsViewModel
import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel
import com.branelor.media.settings.ui.MessagesNotificationsViewModel
import com.branelor.media.staff.ui.StaffViewModel
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dispatchers.DispatchersProvider
import locale.GetCurrentLocaleUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import remote.api.ResponseMapper
import result.DataResult
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import staff.api.StaffDirectoryApi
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
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    private fun <T> scoped(factory: () -> T): Provider<T> = DoubleCheck.provider(Provider { factory() })

    @JvmField val managerProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 5))
    @JvmField val managerFunctionsProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 4))
    @JvmField val ioDispatcherProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 22))
    @JvmField val appScopeProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 21))
    @JvmField val skuProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 24))
    /** WorkerFactory: the workers' factories, each asked in turn */
    @JvmField val workerFactoryProvider: Provider<Any?> = scoped { DelegatingWorkerFactory() }
    /** The forms service's module (its binding builds the forms api, SwitchingProvider2 index 75). */
    @JvmField val formsNetworkModule = FormsNetworkModule()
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

    /** Hilt's view-model keys: the classes the view-model component's map (ServiceModule) provides. */
    fun hiltViewModelKeys(): Map<Class<*>, Boolean> = ServiceModule.viewModelKeys().associateWith { true }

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
        // actionhandler2:
        // end actionhandler2
        // main-activity2:
        com.branelor.app.main.activity.MainActivity_GeneratedInjector,
        // end main-activity2
        // public-vms:
        // end public-vms
        // classroom-vms:
        // end classroom-vms
        // forms-settings:
        // end forms-settings
        // chat-repo:
        // end chat-repo
        // app-mapper:
        // end app-mapper
        // settings2:
        // end settings2
        // behavior:
        // end behavior
        // documents:
        // end documents
        // tests-public:
        // end tests-public
        // auth-rooms:
        // end auth-rooms
        // calendar:
        // end calendar
        // combined-streams:
        // end combined-streams
        // submit-velvorio:
        // end submit-velvorio
        // chat-vms:
        // end chat-vms
        // home:
        // end home
        // attachments:
        // end attachments
        // combined:
        // end combined
        // camera:
        // end camera
        // email-prefs:
        // end email-prefs
        // image-editor:
        // end image-editor
        // staff-filter:
        // end staff-filter
        // dining-filter:
        // end dining-filter
        // chat-new-thread:
        // end chat-new-thread
        // staff-search:
        // end staff-search
        // chat-resend:
        // end chat-resend
        // behavior-tab:
        // end behavior-tab
        // staff-contact:
        // end staff-contact
        // dining-usda:
        // end dining-usda
        // graded-card:
        // end graded-card
        // esignature:
        // end esignature
        // form-upload:
        // end form-upload
        // assess-submit:
        // end assess-submit
        // forms-v2:
        // end forms-v2
        // chat-attach:
        // end chat-attach
        // preview-gc:
        // end preview-gc
        // forms-v1:
        // end forms-v1
        // chat-flag:
        // end chat-flag
        // chat-audio:
        // end chat-audio
        // history:
        // end history
        // threadinfo:
        // end threadinfo
        // filters:
        // end filters
        // chatmore:
        // end chatmore
        // athletics:
        // end athletics
        // assignment:
        // end assignment
        // history:
        // end history
        // schoolsmenu:
        // end schoolsmenu
        // chatthread:
        // end chatthread
        // docsdialogs:
        // end docsdialogs
        // roomstabs:
        // end roomstabs
        // streamsfrag:
        // end streamsfrag
        // publicfrag:
        // end publicfrag
        // docsfrag:
        // end docsfrag
        // chatlist:
        // end chatlist
        // classworkfrag:
        // end classworkfrag
        // calendarfrag:
        // end calendarfrag
        // mainnav:
        // end mainnav
        // news:
        // end news
        // feeds:
        // end feeds
        // eventsfrag:
        // end eventsfrag
        // settingsfrag:
        // end settingsfrag
        // roomsfrag:
        // end roomsfrag
        // chatthread:
        // end chatthread
        // loginforms:
        // end loginforms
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
        // actionhandler2:
        // end actionhandler2
        // main-activity2:
        override fun injectMainActivity(mainActivity: com.branelor.app.main.activity.MainActivity) {
            mainActivity.badgesNotifier = singletonC.badgeSocketController.get() as BadgeSocketController
            mainActivity.activityServices = services.ActivityServices(singletonC.featureFlags.get() as FeatureFlags,
                singletonC.encryptedPrefs.get() as EncryptedPrefs)
        }
        // end main-activity2
        // public-vms:
        // end public-vms
        // classroom-vms:
        // end classroom-vms
        // forms-settings:
        // end forms-settings
        // chat-repo:
        // end chat-repo
        // app-mapper:
        // end app-mapper
        // settings2:
        // end settings2
        // behavior:
        // end behavior
        // documents:
        // end documents
        // tests-public:
        // end tests-public
        // auth-rooms:
        // end auth-rooms
        // calendar:
        // end calendar
        // combined-streams:
        // end combined-streams
        // submit-velvorio:
        // end submit-velvorio
        // chat-vms:
        // end chat-vms
        // home:
        // end home
        // attachments:
        // end attachments
        // combined:
        // end combined
        // camera:
        // end camera
        // email-prefs:
        // end email-prefs
        // image-editor:
        // end image-editor
        // staff-filter:
        // end staff-filter
        // dining-filter:
        // end dining-filter
        // chat-new-thread:
        // end chat-new-thread
        // staff-search:
        // end staff-search
        // chat-resend:
        // end chat-resend
        // behavior-tab:
        // end behavior-tab
        // staff-contact:
        // end staff-contact
        // dining-usda:
        // end dining-usda
        // graded-card:
        // end graded-card
        // esignature:
        // end esignature
        // form-upload:
        // end form-upload
        // assess-submit:
        // end assess-submit
        // forms-v2:
        // end forms-v2
        // chat-attach:
        // end chat-attach
        // preview-gc:
        // end preview-gc
        // forms-v1:
        // end forms-v1
        // chat-flag:
        // end chat-flag
        // chat-audio:
        // end chat-audio
        // history:
        // end history
        // threadinfo:
        // end threadinfo
        // filters:
        // end filters
        // chatmore:
        // end chatmore
        // athletics:
        // end athletics
        // assignment:
        // end assignment
        // history:
        // end history
        // schoolsmenu:
        // end schoolsmenu
        // chatthread:
        // end chatthread
        // docsdialogs:
        // end docsdialogs
        // roomstabs:
        // end roomstabs
        // streamsfrag:
        // end streamsfrag
        // publicfrag:
        // end publicfrag
        // docsfrag:
        // end docsfrag
        // chatlist:
        // end chatlist
        // classworkfrag:
        // end classworkfrag
        // calendarfrag:
        // end calendarfrag
        // mainnav:
        // end mainnav
        // news:
        // end news
        // feeds:
        // end feeds
        // eventsfrag:
        // end eventsfrag
        // settingsfrag:
        // end settingsfrag
        // roomsfrag:
        // end roomsfrag
        // chatthread:
        // end chatthread
        // loginforms:
        // end loginforms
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
        // actionhandler2:
        // end actionhandler2
        // main-activity2:
        // end main-activity2
        // public-vms:
        // end public-vms
        // classroom-vms:
        // end classroom-vms
        // forms-settings:
        // end forms-settings
        // chat-repo:
        // end chat-repo
        // app-mapper:
        // end app-mapper
        // settings2:
        // end settings2
        // behavior:
        behavior.StudentOverviewFragmentInjector, behavior.BehaviorActivityLogFragmentInjector,
        // end behavior
        // documents:
        // end documents
        // tests-public:
        // end tests-public
        // auth-rooms:
        attachments.AttachmentViewerComponent,
        // end auth-rooms
        // calendar:
        // end calendar
        // combined-streams:
        // end combined-streams
        // submit-velvorio:
        // end submit-velvorio
        // chat-vms:
        // end chat-vms
        // home:
        home.HomeFragmentComponent,
        // end home
        // attachments:
        app.attachments3.AttachmentsIntent, app.attachments3.AttachmentsAction, app.attachments3.AttachmentsEvent,
        // end attachments
        // combined:
        // end combined
        // camera:
        // end camera
        // email-prefs:
        // end email-prefs
        // image-editor:
        // end image-editor
        // staff-filter:
        // end staff-filter
        // dining-filter:
        // end dining-filter
        // chat-new-thread:
        // end chat-new-thread
        // staff-search:
        // end staff-search
        // chat-resend:
        // end chat-resend
        // behavior-tab:
        // end behavior-tab
        // staff-contact:
        staffdetails.StaffDetailBottomSheet_GeneratedInjector,
        // end staff-contact
        // dining-usda:
        // end dining-usda
        // graded-card:
        // end graded-card
        // esignature:
        app.sytalix.ui.ItemMarker,
        // end esignature
        // form-upload:
        // end form-upload
        // assess-submit:
        assessment.SubmitAssessmentFragmentComponent,
        // end assess-submit
        // forms-v2:
        app.sytalix.ui.FormItemMarker,
        // end forms-v2
        // chat-attach:
        // end chat-attach
        // preview-gc:
        generated.PreviewGoogleClassroomFragmentComponent,
        // end preview-gc
        // forms-v1:
        forms.SharedPreferencesManager,
        // end forms-v1
        // submit:
        generated.SubmitAssignmentFragmentComponent,
        // end submit
        // chat-flag:
        app.chat2.ChatUiListener, app.chat2.ChatActionHandler,
        // end chat-flag
        // chat-audio:
        // end chat-audio
        // history:
        generated.SubmissionHistoryFragmentComponent,
        // end history
        // threadinfo:
        app.chat.threadinfo.ThreadInfoFragmentComponent, app.chat.attachments.MessagesThreadAttachmentsFragmentComponent,
        // end threadinfo
        // filters:
        // end filters
        // chatmore:
        app.chat2.ChatViewListener, app.chat.threaddetails.MessagesThreadDetailsFragmentComponent,
        // end chatmore
        // athletics:
        athletics.AthleticsFragmentComponent,
        // end athletics
        // assignment:
        generated.ViewAssignmentFragmentComponent,
        // end assignment
        // history:
        app.zalvalia.GradedAssessmentFragmentInjector,
        // end history
        // schoolsmenu:
        schools.SchoolsMenuComponent,
        // end schoolsmenu
        // chatthread:
        // end chatthread
        // docsdialogs:
        documents2.DocumentsDownloadListener, documents2.DocumentsPresenter,
        // end docsdialogs
        // roomstabs:
        classinfo.ClassInfoFragmentComponent,
        behavior.BehaviorFragmentInjector, behavior.StudentNotesFragmentInjector,
        // end roomstabs
        // streamsfrag:
        announcementdetail.AnnouncementDetailFragmentEntryPoint, app.streams.ui.StreamsMarker,
        // end streamsfrag
        // publicfrag:
        notifications.NotificationsFragmentComponent, pages.PagesFragmentComponent, settings.MessagesNotificationsComponent,
        // end publicfrag
        // docsfrag:
        documents2.DocumentsNavigator, documents2.DocumentsListener,
        // end docsfrag
        // chatlist:
        app.chat2.ChatNavigator,
        // end chatlist
        // classworkfrag:
        app.classwork.list.ClassworkListFragmentComponent,
        // end classworkfrag
        // calendarfrag:
        app.events.EventsItem,
        // end calendarfrag
        // mainnav:
        // end mainnav
        // news:
        news.ui.Marker,
        // end news
        // feeds:
        livefeedmodule.LiveFeedComponent, staff.StaffFragment_GeneratedInjector, dining.DiningFragmentComponent,
        // end feeds
        // eventsfrag:
        app.media.feed.FeedMarker,
        // end eventsfrag
        // settingsfrag:
        settings.SettingsComponent, settings.NotificationsSettingsComponent, settings.TimezoneListFragment_GeneratedInjector,
        settings.AnnouncementsNotificationsComponent,
        // the sections menu, where settings open from (its fragment injects nothing)
        sections.SectionsMenuComponent,
        // end settingsfrag
        // roomsfrag:
        app.velvorio.VelvoRioMarker, forms.FormsFragmentComponent,
        // end roomsfrag
        // chatthread:
        app.chat2.ChatStateObserver,
        // end chatthread
        // loginforms:
        app.auth.flows.LoginUiEffect, app.auth.countrycode.PhoneMarker, countrycode.LoginUserPasswordInjector,
        app.auth.flows.LoginUiAction,
        formsmodule.FormsV2ListFragment_GeneratedInjector,
        // end loginforms
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            activityC.getHiltInternalFactoryFactory()

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
            ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, this)
        // actionhandler2:
        // end actionhandler2
        // main-activity2:
        // end main-activity2
        // public-vms:
        // end public-vms
        // classroom-vms:
        // end classroom-vms
        // forms-settings:
        // end forms-settings
        // chat-repo:
        // end chat-repo
        // app-mapper:
        // end app-mapper
        // settings2:
        // end settings2
        // behavior:
        // end behavior
        // documents:
        // end documents
        // tests-public:
        // end tests-public
        // auth-rooms:
        // end auth-rooms
        // calendar:
        // end calendar
        // combined-streams:
        // end combined-streams
        // submit-velvorio:
        // end submit-velvorio
        // chat-vms:
        // end chat-vms
        // home:
        override fun injectHomeFragment(homeFragment: com.branelor.app.home.ui.HomeFragment) {
            homeFragment.homeNavigator = app.home.feed.HomeNavigator()
        }
        // end home
        // attachments:
        // end attachments
        // combined:
        // end combined
        // camera:
        // end camera
        // email-prefs:
        // end email-prefs
        // image-editor:
        // end image-editor
        // staff-filter:
        // end staff-filter
        // dining-filter:
        // end dining-filter
        // chat-new-thread:
        // end chat-new-thread
        // staff-search:
        // end staff-search
        // chat-resend:
        // end chat-resend
        // behavior-tab:
        // end behavior-tab
        // staff-contact:
        override fun injectStaffDetailBottomSheet(fragment: com.branelor.media.staff.ui.details.StaffDetailBottomSheet) {
            fragment.viewModelFactory = news.ui.ViewModelFactoryLambda(fragment, lazyOf(null), 0)
        }
        // end staff-contact
        // dining-usda:
        // end dining-usda
        // graded-card:
        // end graded-card
        // esignature:
        // end esignature
        // form-upload:
        // end form-upload
        // assess-submit:
        // end assess-submit
        // forms-v2:
        // end forms-v2
        // chat-attach:
        // end chat-attach
        // preview-gc:
        // end preview-gc
        // forms-v1:
        // end forms-v1
        // chat-flag:
        // end chat-flag
        // chat-audio:
        // end chat-audio
        // history:
        // end history
        // threadinfo:
        // end threadinfo
        // filters:
        // end filters
        // chatmore:
        // end chatmore
        // athletics:
        // end athletics
        // assignment:
        // end assignment
        // history:
        // end history
        // schoolsmenu:
        // end schoolsmenu
        // chatthread:
        override fun injectMessagesThreadFragment(fragment: com.branelor.chat.ui.MessagesThreadFragment) {
            // the thread screen has no injected members: its flags and repositories come through its view model
        }
        // end chatthread
        // docsdialogs:
        // end docsdialogs
        // roomstabs:
        // end roomstabs
        // streamsfrag:
        // end streamsfrag
        // publicfrag:
        override fun injectMessagesNotificationsFragment(fragment: com.branelor.media.settings.ui.MessagesNotificationsFragment) {
            // the messages e-mail switch has no injected members: its view model comes from the factory
        }
        // end publicfrag
        // docsfrag:
        // end docsfrag
        // chatlist:
        // end chatlist
        // classworkfrag:
        // end classworkfrag
        // calendarfrag:
        // end calendarfrag
        // mainnav:
        // end mainnav
        // news:
        // end news
        // feeds:
        // end feeds
        // eventsfrag:
        // end eventsfrag
        // settingsfrag:
        override fun injectSettingsFragment(fragment: com.branelor.media.settings.ui.SettingsFragment) {
            fragment.versionName = SwitchingProvider2<String>(singletonC, 49).get()
        }

        override fun injectNotificationsSettingsFragment(fragment: com.branelor.media.settings.ui.NotificationsSettingsFragment) {
            fragment.notificationPreferences = app.android.PermissionChecker()
        }

        override fun injectTimezoneListFragment(fragment: com.branelor.media.settings.ui.TimezoneListFragment) {}
        // end settingsfrag
        // roomsfrag:
        override fun injectRoomsFormsFragment(roomsFormsFragment: com.branelor.forms.ui.RoomsFormsFragment) {
            // the rooms forms tab is an empty-state screen: it has no injected members
        }
        // end roomsfrag
        // chatthread:
        // end chatthread
        // loginforms:
        // end loginforms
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

        override fun build(): ViewModelComponent {
            checkNotNull(viewModelLifecycle)
            return ServiceModule(singletonC, activityRetainedC, Any(), OrganizationMapper(), DocumentsPlaceholder(),
                OrganizationMapper(), ClassDataMapper(), DocumentsPlaceholder(), ClassDataMapper(), DocumentsPlaceholder(),
                DocumentsPlaceholder(), AttachmentsHelper, BrandRepositoryHolder(0), BrandRepositoryHolder(0),
                InitOrganizationUseCase(), BrandRepositoryHolder(0), Any(), AttachmentsHelper, BrandRepositoryHolder(0), Any(),
                checkNotNull(savedStateHandle))
        }
    }

    // members the view-model providers read
    /** CoroutineDispatcher: IO, the one the view models' use cases switch to */
    @JvmField val localBroadcaster: Provider<Any?> = ioDispatcherProvider
    /** CoroutineScope: the application scope the log-in and document loaders run on */
    @JvmField val refreshScope: Provider<Any?> = appScopeProvider
    /** String: SKU */
    @JvmField val sku: Provider<Any?> = skuProvider
    @JvmField val encryptedPrefs: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 13))
    @JvmField val featureFlags: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 41))
    @JvmField val gsonConverterFactory: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 14))
    @JvmField val authHeaderInterceptor: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 2))
    @JvmField val authApi: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 10))
    @JvmField val authRepository: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 8))
    @JvmField val apiRequestInterceptor: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 17))
    @JvmField val okHttpClient: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 1))
    @JvmField val retrofit: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 52))
    @JvmField val liveFeedStore: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 51))
    @JvmField val blackHatDb: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 56))
    @JvmField val securePreferences: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 59))
    @JvmField val apiOkHttpClientProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 54))
    @JvmField val roomsUrlProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 3))
    @JvmField val profilerInterceptorProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 6))
    @JvmField val tokenAuthenticatorProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 7))
    @JvmField val authRetrofitProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 11))
    @JvmField val authUrlProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 12))
    @JvmField val chuckerInterceptorProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 15))
    @JvmField val userInfoMapperProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 16))
    @JvmField val languageCacheProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 19))
    @JvmField val sectionsOkHttpClientProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 30))
    @JvmField val chatDaoProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 32))
    @JvmField val participantsLoaderProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 34))
    @JvmField val chatStatementsProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 35))
    @JvmField val roomsApiProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 38))
    @JvmField val roomsMapperProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 40))
    @JvmField val streamsApi: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 43))
    @JvmField val apiUrlProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 53))
    @JvmField val schoolDaoProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 55))
    @JvmField val schoolCacheProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 57))
    @JvmField val schoolPreferencesProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 58))
    @JvmField val classesApiProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 62))
    @JvmField val notificationProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 65))
    @JvmField val deviceDaoProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 67))
    @JvmField val notificationGroupDaoProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 68))
    @JvmField val groupsApiProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 70))
    @JvmField val inodeService: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 71))
    @JvmField val filesUrlProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 73))
    @JvmField val documentService: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 74))
    @JvmField val subscriptionDataSourceProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 79))
    @JvmField val subscriptionsApiProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 80))
    @JvmField val subscriptionCacheStoreProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 81))
    @JvmField val subscriptionMemoryCacheProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 82))
    /** CurrentSchoolUseCase.Repository: the schools the local source holds, and its stored default school */
    fun schoolDataSource(): CurrentSchoolUseCase.Repository = object : CurrentSchoolUseCase.Repository {
        val local get() = (liveFeedStore.get() as LiveFeedStore).local
        override suspend fun getSchools(): DataResult = Success(local.cache.getSchools())
        override val defaultSchoolId: Flow<Long> get() = flowOf(local.keyValueDataSource.preferences.getLong("default_school_id", 0L))
    }
    @JvmField val liveFeedRepository: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 50))
    /** CurrentSchoolUseCase: the school the user is looking at, one for the app (the live feed repository's) */
    fun currentSchoolUseCase(): CurrentSchoolUseCase = (liveFeedRepository.get() as app.livefeed.LiveFeedRepository).currentSchool
    /** CurrentSectionUseCase: the current school's section the user is looking at */
    @JvmField val currentSectionUseCase: Provider<Any?> = scoped { CurrentSectionUseCase(currentSchoolUseCase()) }
    @JvmField val roomsRetrofit: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 39))
    @JvmField val classesViewModel: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 61))
    @JvmField val wardRepository: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 37))
    @JvmField val appVersion: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 9))
    @JvmField val delayMillis: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 60))
    @JvmField val eventTracker: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 23))
    @JvmField val permissionDialog: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 64))
    /** The parent organization (district) the schools and alert groups are read for: the stored one, else the licensed one */
    private fun parentOrganizationId(): Long = (encryptedPrefs.get() as EncryptedPrefs)
        .getInt("default_parent_org_id", (managerFunctionsProvider.get() as ManagerFunctions).getParentOrgId()).toLong()
    /** SchoolsOrGroupsUseCase (schools): the district's schools from the live-feed store */
    fun schoolsUseCase(): SchoolsOrGroupsUseCase = SchoolsOrGroupsUseCase(liveFeedStore.get() as LiveFeedStore, parentOrganizationId())
    /** SchoolsOrGroupsUseCase (notification groups): the district's alert groups on the api backend (case 70) */
    fun notificationGroupsUseCase(): SchoolsOrGroupsUseCase = SchoolsOrGroupsUseCase(NotificationRepository(groupsApiProvider.get() as GroupsApi, BrandRepositoryHolder(17)),
        parentOrganizationId())
    /** Retrofit: the classroom side (assessments, behaviour, attachments) is on the rooms api */
    @JvmField val retrofitSecondary: Provider<Any?> = roomsRetrofit
    @JvmField val classInfoService: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 63))
    /** The classes' stream posts on the rooms api (case 43) */
    fun taggedWrapper(): TaggedWrapper<StreamRepository> =
        TaggedWrapper(StreamRepository(streamsApi.get() as StreamsApi, StreamDtoMapper()))

    @JvmField val badgesUrlProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 47))
    @JvmField val badgesOkHttpClientProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 48))
    @JvmField val badgeRepositoryProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 46))
    @JvmField val badgeSocketController: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 45))
    // actionhandler2:
    // end actionhandler2
    // main-activity2:
    @JvmField val mainNotificationStateCache: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 69))
    @JvmField val mainNotificationGroupRepository: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 66))
    /** The district's alert groups and the device's subscriptions on the api backend (case 65's remote) */
    fun mainNotificationRepository(): NotificationRepository =
        NotificationRepository(groupsApiProvider.get() as GroupsApi, BrandRepositoryHolder(17))
    /** The alert groups as stored and on the server (SwitchingProvider2 case 65) */
    fun mainNotificationGroupsUseCase(): app.notifications2.NotificationGroupsUseCase =
        notificationProvider.get() as app.notifications2.NotificationGroupsUseCase
    /** The schools' start: the district's schools loaded, their sections built, the default school chosen and selected */
    fun initializeSchoolsUseCase(): app.school.usecase.InitializeSchoolsUseCase = app.school.usecase.InitializeSchoolsUseCase(
        schoolsUseCase(), app.submit.coroutines.SchoolSectionsBuilder(schoolsUseCase(), app.resources.ResourceProvider(provideContext(this))),
        app.submit.coroutines.DefaultSchoolResolver(schoolsUseCase(), app.school.usecase.SetDefaultSchoolUseCase(liveFeedStore.get() as LiveFeedStore)),
        currentSchoolUseCase())
    /** The client whose product subscriptions the app reads: the stored one, else the licensed one */
    private fun schoolClientId(): Int = (encryptedPrefs.get() as EncryptedPrefs)
        .getInt("default_school_client_id", (managerFunctionsProvider.get() as ManagerFunctions).getSchoolClientId())
    @JvmField val mainSubscriptionRepository: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 78))
    /** SubscriptionSync: the client's media and rooms subscriptions, defaults stored when they can't be read */
    fun subscriptionSync(): app.chat.flow.SubscriptionSync {
        val repository = mainSubscriptionRepository.get() as app.repository.MessageRepository
        return app.chat.flow.SubscriptionSync(schoolClientId(), repository, ActionHandler(repository))
    }
    // end main-activity2
    // fcm-service:
    /** The district's alert groups for the device: registered, then the first organisation's groups joined (the push service's) */
    fun firstOrgGroupsSubscriber(): app.notification.subscription.FirstOrgGroupsSubscriber = app.notification.subscription.FirstOrgGroupsSubscriber(
        mainNotificationGroupRepository.get() as app.livefeed.collector.NotificationGroupRepository,
        app.notification.subscription.DeviceRegistrar(sku.get() as String, mainNotificationRepository(), ClassDataMapper(),
            mainNotificationGroupRepository.get() as app.livefeed.collector.NotificationGroupRepository),
        app.notification.subscription.GroupSubscriber(mainNotificationGroupsUseCase(), notificationGroupsUseCase(),
            ActionHandler(mainNotificationGroupRepository.get() as app.livefeed.collector.NotificationGroupRepository)),
        app.notification.subscription.GroupsByOrganizationUseCase(SchoolsOrGroupsUseCase(liveFeedStore.get() as LiveFeedStore, parentOrganizationId()), notificationGroupsUseCase()))

    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder = ServiceCBuilder(this)

    class ServiceCBuilder(private val singletonC: ComponentImpl) : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private var service: android.app.Service? = null

        override fun service(service: android.app.Service): dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            this.service = service
            return this
        }

        override fun build(): dagger.hilt.android.components.ServiceComponent = ServiceCImpl(singletonC, checkNotNull(service))
    }

    class ServiceCImpl(
        @JvmField val singletonC: ComponentImpl,
        @JvmField val service: android.app.Service
    ) : dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
        com.branelor.app.application.fcm.BlackHatFirebaseMessagingService_GeneratedInjector {

        override fun injectBlackHatFirebaseMessagingService(blackHatFirebaseMessagingService: com.branelor.app.application.fcm.BlackHatFirebaseMessagingService) {
            blackHatFirebaseMessagingService.getSubscriptionsUseCase = singletonC.subscriptionSync()
            blackHatFirebaseMessagingService.authRepository = singletonC.authRepository.get() as AuthRepository
            blackHatFirebaseMessagingService.createDeviceAndResubscribeToGroupsUseCase = singletonC.firstOrgGroupsSubscriber()
        }
    }
    // end fcm-service
    // public-vms:
    // end public-vms
    // classroom-vms:
    // end classroom-vms
    // forms-settings:
    @JvmField val formsApi: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 75))
    @JvmField val formsLocalSource: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 76))
    @JvmField val formsSearchState: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 77))
    // end forms-settings
    // chat-repo:
    @JvmField val chatUrl: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 29))
    @JvmField val chatRetrofit: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 28))
    @JvmField val chatApi: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 27))
    @JvmField val messagesListDb: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 33))
    @JvmField val chatSocketUrl: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 36))
    /** SocketFactory: the chat threads' realtime sockets, on the AppSync sockets' client (case 48) */
    fun chatSocketClient(): app.message.SocketFactory =
        app.message.SocketFactory(chatSocketUrl.get() as String, badgesOkHttpClientProvider.get() as OkHttpClient)
    @JvmField val chatThreadRepository: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 26))
    /** ChatRealtimeManager: the class's threads for the messages list (view-model case 48's ServiceModule.createSyncClient, case 77) */
    fun chatRealtimeManager(): app.chat.messaging.ChatRealtimeManager = app.chat.messaging.ChatRealtimeManager(
        (chatRetrofit.get() as Retrofit).create(app.chat.api.ChatThreadApi::class.java), app.chat.messaging.ChatThreadMapper(),
        wardRepository.get() as WardRepository)
    /** The thread view model's send use case (view-model cases 15, 53, 73) */
    fun sendMessageUseCase(): app.chat.usecase.SendMessageUseCase =
        app.chat.usecase.SendMessageUseCase(wardRepository.get() as WardRepository, chatThreadRepository.get() as app.chat.messaging.ChatThreadRepository)
    /** The thread view model's resend use case (view-model case 53) */
    fun resendMessageUseCase(): app.chat.usecase.ResendMessageUseCase =
        app.chat.usecase.ResendMessageUseCase(chatThreadRepository.get() as app.chat.messaging.ChatThreadRepository)
    // end chat-repo
    // app-mapper:
    // end app-mapper
    // settings2:
    /** The push device this install registered, for the settings screen (view-model case 63) */
    fun settingsDeviceUseCase(): ActionHandler =
        ActionHandler(mainNotificationGroupRepository.get() as app.livefeed.collector.NotificationGroupRepository)
    /** The stored default school, read and chosen (view-model case 63) */
    fun settingsDefaultSchoolUseCase(): app.school.usecase.SetDefaultSchoolUseCase =
        app.school.usecase.SetDefaultSchoolUseCase(liveFeedStore.get() as LiveFeedStore)
    @JvmField val settingsLanguageRepository: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 18))
    // end settings2
    // behavior:
    // end behavior
    // documents:
    @JvmField val filesRetrofit: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 72))
    /** ActionHandler kind 11 over the documents repository: the files api's InodeService (case 71), the api's DocumentService
     *  (case 74) and DocumentMapper (view-model cases 26, 28) */
    fun documentHandler(): ActionHandler = ActionHandler(documents.repository.DocumentsRepository(
        inodeService.get() as documents.InodeService, documentService.get() as documents.DocumentService,
        documents.DocumentMapper(authRepository.get() as AuthRepository)))
    // end documents
    // tests-public:
    // end tests-public
    // auth-rooms:
    // end auth-rooms
    // calendar:
    // end calendar
    // combined-streams:
    /** The selected class's stream posts (view-model case 68) */
    fun classStreamRepository(): app.database.queries.AttachmentsRepository =
        app.database.queries.AttachmentsRepository(taggedWrapper(), classesViewModel.get() as ClassesViewModel)
    /** The stream posts' translation and seen marking (view-model case 67) */
    fun streamUseCases(): app.core.result.StreamUseCases = app.core.result.StreamUseCases(taggedWrapper())
    /** The stream's worker (announcements seen) made with the graph's use cases, added to the app's worker factory */
    @JvmField val streamsWorkerFactory: WorkerFactory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: androidx.work.WorkerParameters) =
            if (workerClassName == com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker::class.java.name)
                com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker(appContext, workerParameters, streamUseCases()) else null
    }.also { (workerFactoryProvider.get() as DelegatingWorkerFactory).addFactory(it) }
    // end combined-streams
    // submit-velvorio:
    // end submit-velvorio
    // chat-vms:
    // end chat-vms
    // home:
    @JvmField val schoolPathInterceptor: Provider<Any?> = DoubleCheck.provider(SwitchingProvider2(this, 31))
    // end home
    // attachments:
    // end attachments
    // combined:
    // end combined
    // camera:
    // end camera
    // email-prefs:
    // end email-prefs
    // image-editor:
    // end image-editor
    // staff-filter:
    // end staff-filter
    // dining-filter:
    // end dining-filter
    // chat-new-thread:
    // end chat-new-thread
    // staff-search:
    // end staff-search
    // chat-resend:
    // end chat-resend
    // behavior-tab:
    // end behavior-tab
    // staff-contact:
    // end staff-contact
    // dining-usda:
    // end dining-usda
    // graded-card:
    // end graded-card
    // esignature:
    // end esignature
    // form-upload:
    // end form-upload
    // assess-submit:
    // end assess-submit
    // forms-v2:
    // end forms-v2
    // chat-attach:
    // end chat-attach
    // preview-gc:
    // end preview-gc
    // forms-v1:
    // end forms-v1
    // chat-flag:
    // end chat-flag
    // chat-audio:
    // end chat-audio
    // history:
    // end history
    // threadinfo:
    // end threadinfo
    // filters:
    // end filters
    // chatmore:
    // end chatmore
    // athletics:
    // end athletics
    // assignment:
    // end assignment
    // history:
    // end history
    // schoolsmenu:
    // end schoolsmenu
    // chatthread:
    // end chatthread
    // docsdialogs:
    /** The permission checker (the view-model providers' group 0: a new one each time) */
    @JvmField val permissionCheckerProvider: Provider<Any?> = Provider { app.android.PermissionChecker() }
    // end docsdialogs
    // roomstabs:
    // end roomstabs
    // streamsfrag:
    // end streamsfrag
    // publicfrag:
    // end publicfrag
    // docsfrag:
    // end docsfrag
    // chatlist:
    // end chatlist
    // classworkfrag:
    // end classworkfrag
    // calendarfrag:
    // end calendarfrag
    // mainnav:
    // end mainnav
    // news:
    // end news
    // feeds:
    // end feeds
    // eventsfrag:
    // end eventsfrag
    // settingsfrag:
    // end settingsfrag
    // roomsfrag:
    // end roomsfrag
    // chatthread:
    // end chatthread
    // loginforms:
    // end loginforms
    companion object {
        @JvmStatic
        fun provideContext(c: ComponentImpl): Context =
            ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule)
    }
}
