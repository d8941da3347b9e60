/*
 * Supplies the dependencies of one view-model-scoped component. It keeps the parent component, a
 * set of module instances and the SavedStateHandle, and creates 79 provider fields that each
 * receive this instance and a distinct id from 0 to 78. The 47 fields typed SwitchingProvider
 * become the values of the view-model map, paired by position with the classes from viewModelKeys.
 * The other 32 are dependency bindings reached through named getters or the companion's accessors,
 * and five of them are memoized with DoubleCheck. The companion's static factories take Retrofit
 * and the current-section use case from the parent component, create API implementations with
 * Retrofit.create or read them from provider fields, and nest loaders, mappers and repositories
 * around them. Because the map comes from two parallel lists, a view model is added by changing
 * both at the same index.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import app.attachments2.AttachmentsHelper
import app.mapper.BrandRepositoryHolder
import dagger.internal.Preconditions
import dispatchers.DispatchersProvider
import documents2.DocumentsPlaceholder
import components.ViewModelScopeComponent as ComponentEntry
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import app.labels.EnumLabels
import app.organization.OrganizationMapper
import app.organization.InitOrganizationUseCase
import dagger.internal.DoubleCheck
import app.chat.threadinfo.ClassDataMapper
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.branelor.attachments.AttachmentViewViewModel
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.auth.login.ui.TermsOfUseViewModel
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.chat.ui.MessagesThreadMembersViewModel
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsViewModel
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.threadinfo.ThreadInfoViewModel
import com.branelor.classsectionmenu.VelvoRioViewModel
import com.branelor.classwork.ui.ClassworkListViewModel
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.imageeditor.ImageEditorViewModel
import com.branelor.materials.documents.ui.DocumentDetailsViewModel
import com.branelor.materials.documents.ui.DocumentPreviewViewModel
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.media.athletics.ui.AthleticsViewModel
import com.branelor.media.combined.feed.ui.CombinedFeedViewModel
import com.branelor.media.dining.ui.DiningViewModel
import com.branelor.media.events.ui.EventsViewModel
import com.branelor.media.forms.ui.FormsViewModel
import com.branelor.media.sytalix.details.ESignatureEmailValidationViewModel
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.ui.FormsV2ListViewModel
import com.branelor.media.livefeed.ui.LiveFeedViewModel
import com.branelor.media.news.ui.NewsViewModel
import com.branelor.media.pages.ui.PagesViewModel
import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel
import com.branelor.media.settings.ui.MessagesNotificationsViewModel
import com.branelor.media.settings.ui.SettingsViewModel
import com.branelor.media.settings.ui.TimezoneListViewModel
import com.branelor.media.staff.ui.StaffViewModel
import com.branelor.pbis.behavior.BehaviorViewModel
import com.branelor.rooms.assessments.zalvalia.GradedAssessmentViewModel
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel
import com.branelor.submit.assignment.SubmissionHistoryViewModel
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import com.branelor.media.notifications.ui.NotificationsViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import app.bridge.TaggedWrapper
import app.submit.api.SubmissionContentApi
import assignments.api.AssignmentApi
import subscriptions.GetSubscriptionsUseCase
import retrofit2.Retrofit
import remote.api.ResponseMapper
import remote.api.MenusApi
import app.dining.DiningRepository
import app.pagination.PageNumberParser
import app.staff.repository.StaffDirectoryRepository
import staff.api.StaffDirectoryApi
import app.calendar.CalendarRepository
import calendar.CalendarApi
import app.prirebex.CalendarSectionLoader
import app.school.usecase.CurrentSectionUseCase
import app.counter.ClassIncentiveFetcher
import app.counter.StudentDataFetcher
import app.pages.PagesRemoteLoader
import app.pages.api.PagesApi
import data.RemoteRepository
import app.livefeed.LiveFeedApi
import app.livefeed.LiveFeedPagination
import app.livefeed.repository.LiveFeedRepository
import app.coroutines2.SectionScoresLoader
import app.media.feed.FeedMapper
import datasource.LiveFeedDataSourceFactory
import newsdata.NewsDataSourceFactory
import app.news.section.NewsPageLoader
import app.coroutines.loader.NewsRepository
import app.news.network.NewsArticlesService
import mappers.NewsArticleUiMapper
import app.notifications.api.NotificationApi
import app.notifications.NotificationDataSource
import app.notifications.NotificationRepository
import app.query.SectionNotificationsLoader
import com.branelor.media.notifications.ui.NotificationsDataSourceFactory
import app.coroutines.resume.ZalteTecSource
import app.chat.messaging.ChatRealtimeManager
import app.rooms.wards.WardRepository
import android.content.Context
import schoolselection.SchoolSelectionListener

/**
 * connectionProvider is a bare constructor parameter rather than a property, so nothing can read
 * it after construction; every other argument is kept as a val. Several parameters share a type:
 * four DocumentsPlaceholder, four BrandRepositoryHolder, three Any, and two each of
 * OrganizationMapper, ClassDataMapper and AttachmentsHelper. The compiler therefore cannot catch
 * two of them passed in swapped positions.
 */
class ServiceModule(
    val component: ComponentImpl,
    connectionProvider: ActivityRetainedComponent,
    val networkStatus: Any,
    val logger: OrganizationMapper,
    val appScope: DocumentsPlaceholder,
    val application: OrganizationMapper,
    val retryPolicy: ClassDataMapper,
    val dispatchersProvider: DocumentsPlaceholder,
    val connectivity: ClassDataMapper,
    val repository: DocumentsPlaceholder,
    val dispatcherProvider: DocumentsPlaceholder,
    val codec: AttachmentsHelper,
    val tokenStore: BrandRepositoryHolder,
    val themeStore: BrandRepositoryHolder,
    val urlBuilder: InitOrganizationUseCase,
    val root: BrandRepositoryHolder,
    val deepLinkHandler: Any,
    val launcher: AttachmentsHelper,
    val versionProvider: BrandRepositoryHolder,
    val serviceConfig: Any,
    val dispatchers: SavedStateHandle
) : ComponentEntry, GeneratedComponent {
    /**
     * Kotlin assigns the constructor properties before these initializers run, so component and
     * the module vals are already set when this is handed to a provider. Provider fields declared
     * further down are still unassigned at that point. Id 3 here is the binding the
     * scoresScheduleApi getter names.
     */
    var provider: Provider<*> = EnumLabels.wrapWithParams(component, this, 3, 1)
    var provider2: Provider<*> = EnumLabels.wrapWithParams(component, this, 4, 1)
    /**
     * Each field typed SwitchingProvider is a view-model provider, and their ids rise in the order
     * getHiltViewModelMap lists them. This one (id 2) therefore sits third in that list, after
     * provider79 (id 0) and provider78 (id 1).
     */
    var provider3: SwitchingProvider = SwitchingProvider(component, this, 2, 1)
    var provider4: SwitchingProvider = SwitchingProvider(component, this, 5, 1)
    var provider5: Provider<*> = EnumLabels.wrapWithParams(component, this, 8, 1)
    var provider6: Provider<*> = EnumLabels.wrapWithParams(component, this, 7, 1)
    var provider7: SwitchingProvider = SwitchingProvider(component, this, 6, 1)
    var provider8: Provider<*> = EnumLabels.wrapWithParams(component, this, 12, 1)
    /**
     * DoubleCheck.provider memoizes with double-checked locking: the first get() runs the
     * SwitchingProvider for id 11, and every later call, from any thread, returns that same
     * object. provider9 through provider13 are the only fields this class wraps that way, so each
     * of those five bindings is shared by all its consumers within one ServiceModule.
     */
    var provider9: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 11, 1))
    var provider10: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 10, 1))
    var provider11: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 13, 1))
    var provider12: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 14, 1))
    var provider13: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 15, 1))
    var provider14: SwitchingProvider = SwitchingProvider(component, this, 9, 1)
    var provider15: Provider<*> = EnumLabels.wrapWithParams(component, this, 17, 1)
    var provider16: SwitchingProvider = SwitchingProvider(component, this, 16, 1)
    var provider17: Provider<*> = EnumLabels.wrapWithParams(component, this, 19, 1)
    var provider18: SwitchingProvider = SwitchingProvider(component, this, 18, 1)
    var provider19: Provider<*> = EnumLabels.wrapWithParams(component, this, 23, 1)
    var provider20: Provider<*> = EnumLabels.wrapWithParams(component, this, 22, 1)
    var provider21: Provider<*> = EnumLabels.wrapWithParams(component, this, 21, 1)
    var provider22: SwitchingProvider = SwitchingProvider(component, this, 20, 1)
    /**
     * The menus API binding (id 25); sharedSource casts what it yields to MenusApi.
     */
    var provider23: Provider<*> = EnumLabels.wrapWithParams(component, this, 25, 1)
    var provider24: SwitchingProvider = SwitchingProvider(component, this, 24, 1)
    var provider25: SwitchingProvider = SwitchingProvider(component, this, 26, 1)
    var provider26: SwitchingProvider = SwitchingProvider(component, this, 27, 1)
    var provider27: SwitchingProvider = SwitchingProvider(component, this, 28, 1)
    var provider28: SwitchingProvider = SwitchingProvider(component, this, 29, 1)
    var provider29: Provider<*> = EnumLabels.wrapWithParams(component, this, 31, 1)
    var provider30: SwitchingProvider = SwitchingProvider(component, this, 30, 1)
    var provider31: SwitchingProvider = SwitchingProvider(component, this, 32, 1)
    var provider32: SwitchingProvider = SwitchingProvider(component, this, 33, 1)
    var provider33: Provider<*> = EnumLabels.wrapWithParams(component, this, 36, 1)
    var provider34: Provider<*> = EnumLabels.wrapWithParams(component, this, 35, 1)
    var provider35: SwitchingProvider = SwitchingProvider(component, this, 34, 1)
    var provider36: Provider<*> = EnumLabels.wrapWithParams(component, this, 39, 1)
    var provider37: Provider<*> = EnumLabels.wrapWithParams(component, this, 38, 1)
    var provider38: Provider<*> = EnumLabels.wrapWithParams(component, this, 40, 1)
    var provider39: SwitchingProvider = SwitchingProvider(component, this, 37, 1)
    var provider40: Provider<*> = EnumLabels.wrapWithParams(component, this, 43, 1)
    var provider41: Provider<*> = EnumLabels.wrapWithParams(component, this, 42, 1)
    var provider42: SwitchingProvider = SwitchingProvider(component, this, 41, 1)
    var provider43: SwitchingProvider = SwitchingProvider(component, this, 44, 1)
    var provider44: SwitchingProvider = SwitchingProvider(component, this, 45, 1)
    var provider45: SwitchingProvider = SwitchingProvider(component, this, 46, 1)
    var provider46: SwitchingProvider = SwitchingProvider(component, this, 47, 1)
    var provider47: SwitchingProvider = SwitchingProvider(component, this, 48, 1)
    var provider48: SwitchingProvider = SwitchingProvider(component, this, 49, 1)
    var provider49: SwitchingProvider = SwitchingProvider(component, this, 50, 1)
    var provider50: SwitchingProvider = SwitchingProvider(component, this, 51, 1)
    var provider51: SwitchingProvider = SwitchingProvider(component, this, 52, 1)
    var provider52: SwitchingProvider = SwitchingProvider(component, this, 53, 1)
    /**
     * The news API binding (id 55); createUploadClient casts its result to NewsArticlesService.
     */
    var provider53: Provider<*> = EnumLabels.wrapWithParams(component, this, 55, 1)
    var provider54: SwitchingProvider = SwitchingProvider(component, this, 54, 1)
    var provider55: SwitchingProvider = SwitchingProvider(component, this, 56, 1)
    var provider56: SwitchingProvider = SwitchingProvider(component, this, 57, 1)
    var provider57: SwitchingProvider = SwitchingProvider(component, this, 58, 1)
    var provider58: SwitchingProvider = SwitchingProvider(component, this, 59, 1)
    var provider59: Provider<*> = EnumLabels.wrapWithParams(component, this, 61, 1)
    var provider60: SwitchingProvider = SwitchingProvider(component, this, 60, 1)
    var provider61: SwitchingProvider = SwitchingProvider(component, this, 62, 1)
    var provider62: SwitchingProvider = SwitchingProvider(component, this, 63, 1)
    var provider63: SwitchingProvider = SwitchingProvider(component, this, 64, 1)
    var provider64: Provider<*> = EnumLabels.wrapWithParams(component, this, 66, 1)
    var provider65: SwitchingProvider = SwitchingProvider(component, this, 65, 1)
    var provider66: Provider<*> = EnumLabels.wrapWithParams(component, this, 68, 1)
    var provider67: SwitchingProvider = SwitchingProvider(component, this, 67, 1)
    var provider68: Provider<*> = EnumLabels.wrapWithParams(component, this, 71, 1)
    var provider69: Provider<*> = EnumLabels.wrapWithParams(component, this, 70, 1)
    var provider70: SwitchingProvider = SwitchingProvider(component, this, 69, 1)
    var provider71: SwitchingProvider = SwitchingProvider(component, this, 72, 1)
    /**
     * provider72 and provider73 (ids 75 and 74) have no named getter and are exposed through
     * provider72Of and provider73Of in the companion.
     */
    var provider72: Provider<*> = EnumLabels.wrapWithParams(component, this, 75, 1)
    var provider73: Provider<*> = EnumLabels.wrapWithParams(component, this, 74, 1)
    var provider74: SwitchingProvider = SwitchingProvider(component, this, 73, 1)
    var provider75: SwitchingProvider = SwitchingProvider(component, this, 76, 1)
    var provider76: SwitchingProvider = SwitchingProvider(component, this, 77, 1)
    var provider77: SwitchingProvider = SwitchingProvider(component, this, 78, 1)
    /**
     * These two are declared last but come first in the view-model list: provider79 (id 0) is
     * paired with AnnouncementDetailViewModel and provider78 (id 1) with
     * AnnouncementsNotificationsViewModel.
     */
    var provider78: SwitchingProvider = SwitchingProvider(component, this, 1, 1)
    var provider79: SwitchingProvider = SwitchingProvider(component, this, 0, 1)

    /**
     * Builds a new DiningRepository on each call from the menus API binding and a ResponseMapper
     * over PageNumberParser, then wraps it in TaggedWrapper. The as cast throws ClassCastException
     * if provider23 yields anything other than a MenusApi.
     */
    fun sharedSource(): TaggedWrapper<DiningRepository> {
        return TaggedWrapper(DiningRepository(provider23.get() as MenusApi, ResponseMapper(PageNumberParser)))
    }

    /**
     * Builds a fresh StaffDirectoryRepository per call. Retrofit comes from the parent component,
     * Retrofit.create generates the StaffDirectoryApi implementation from the interface's
     * annotations, and the repository pairs that API with a ResponseMapper. createFeedRepository
     * and createSearchRepository both call this, so the two fetchers they build never share a
     * repository.
     */
    fun sectionRepository(): StaffDirectoryRepository {
        val retrofit = component.retrofit.get() as Retrofit
        val api: StaffDirectoryApi = retrofit.create(StaffDirectoryApi::class.java)
        // Dagger's check throws NullPointerException when create returned null, so a null API
        // never reaches the repository. Its return value is ignored because it is the same object
        // as api.
        Preconditions.checkNotNullFromProvides(api)
        // PageNumberParser is used as a value with no constructor call, so every mapper built in
        // this file receives that same object.
        val parser = PageNumberParser
        val mapper = ResponseMapper(parser)
        return StaffDirectoryRepository(api, mapper)
    }


    // members the view-model providers read: each scoped binding by the name SwitchingProvider gives it
    val scoresScheduleApi: Provider<*> get() = provider
    /**
     * The getters only pick a field; nothing checks what the provider yields. A caller needing a
     * concrete type must cast, so swapping two fields here would show up only as a
     * ClassCastException at that cast.
     */
    val calendarApi: Provider<*> get() = provider2
    val attachmentsApi: Provider<*> get() = provider5
    val attachmentsRepository: Provider<*> get() = provider6
    val pbisBehaviorApi: Provider<*> get() = provider8
    /**
     * pbisRepository through studentOverviewUseCase read the five DoubleCheck fields, so each of
     * these getters yields one instance per module however often get() is called.
     */
    val pbisRepository: Provider<*> get() = provider9
    val classIncentivesUseCase: Provider<*> get() = provider10
    val notesUseCase: Provider<*> get() = provider11
    val studentIncentivesUseCase: Provider<*> get() = provider12
    val studentOverviewUseCase: Provider<*> get() = provider13
    val classInfoUseCase: Provider<*> get() = provider15
    val classworkPagingSourceFactory: Provider<*> get() = provider17
    val combinedFeedApi: Provider<*> get() = provider19
    val combinedFeedDependencies: Provider<*> get() = provider20
    val pagingState: Provider<*> get() = provider21
    val menusApi: Provider<*> get() = provider23
    val eventsApi: Provider<*> get() = provider29
    val formsServiceApi: Provider<*> get() = provider33
    val feedRepository: Provider<*> get() = provider34
    val assessmentApi: Provider<*> get() = provider36
    val assessmentMapper: Provider<*> get() = provider37
    val gradedAssessmentRepository: Provider<*> get() = provider38
    val homeSectionApi: Provider<*> get() = provider40
    val chatCloudDependencies: Provider<*> get() = provider41
    val newsApi: Provider<*> get() = provider53
    val schoolSelectionListener: Provider<*> get() = provider59
    val staffPagingProvider: Provider<*> get() = provider64
    val streamPagingSourceFactory: Provider<*> get() = provider66
    val submissionApi: Provider<*> get() = provider68
    val submissionRepository: Provider<*> get() = provider69

    /** The saved state of the view model this component is built for. */
    val stateHandle: SavedStateHandle get() = dispatchers

    // The module instances the providers' factories are called with.
    val configFactory: Any get() = serviceConfig
    /**
     * scheduler returns deepLinkHandler and tracker returns networkStatus, just as configFactory
     * above returns serviceConfig. All three are typed Any, so renaming or reordering those
     * parameters has to keep each getter on the same argument.
     */
    val scheduler: Any get() = deepLinkHandler
    val tracker: Any get() = networkStatus

    /** The view models by class, each behind its provider (HiltViewModelFactory picks the one it is asked for). */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // The list is in ascending SwitchingProvider id (0, 1, 2, 5, 6, 9, ...) and must line up
        // with viewModelKeys: both hold 47 entries, and zip pairs them by position. For example,
        // AthleticsViewModel, the third key, gets provider3 (id 2). A new view model needs its key
        // and its provider at the same index in both lists. An entry added to only one list shifts
        // every later pairing, and zip drops the surplus at the end.
        val providers = listOf(
            provider79, provider78, provider3, provider4, provider7, provider14, provider16, provider18, provider22,
            provider24, provider25, provider26, provider27, provider28, provider30, provider31, provider32, provider35,
            provider39, provider42, provider43, provider44, provider45, provider46, provider47, provider48, provider49,
            provider50, provider51, provider52, provider54, provider55, provider56, provider57, provider58, provider60,
            provider61, provider62, provider63, provider65, provider67, provider70, provider71, provider74, provider75,
            provider76, provider77
        )
        // The cast is unchecked because the fields are typed SwitchingProvider, not
        // Provider<ViewModel>. toMap keeps the last value for a repeated key, but the two
        // NotificationsViewModel keys are different classes: the unqualified one is the imported
        // media.notifications.ui class, the other is the settings one. All 47 entries therefore
        // survive, and a new map is built on every call.
        @Suppress("UNCHECKED_CAST")
        return viewModelKeys().zip(providers) { key, provider -> key to provider as Provider<ViewModel> }.toMap()
    }

    /** No view model of the app is built with assisted arguments. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        // The ...Of accessors return the provider field itself, not what it provides. A caller
        // gets the same Provider object the instance getters expose, and get() runs only when that
        // caller asks.
        @JvmStatic
        fun provider37Of(module: ServiceModule): Provider<*> {
            return module.provider37
        }

        // getSerializer further down forwards here, so both names return the logger constructor
        // argument.
        @JvmStatic
        fun loggerOf(module: ServiceModule): OrganizationMapper {
            return module.logger
        }

        @JvmStatic
        fun provider73Of(module: ServiceModule): Provider<*> {
            return module.provider73
        }

        @JvmStatic
        fun provider6Of(module: ServiceModule): Provider<*> {
            return module.provider6
        }

        @JvmStatic
        fun provider72Of(module: ServiceModule): Provider<*> {
            return module.provider72
        }

        @JvmStatic
        fun provider69Of(module: ServiceModule): Provider<*> {
            return module.provider69
        }

        // Each call builds a new CalendarRepository over the calendar API binding (provider2) and
        // pairs it with the parent component's current-section use case in a
        // CalendarSectionLoader. Either as cast throws ClassCastException if its binding yields
        // another type.
        @JvmStatic
        fun createCacheClient(module: ServiceModule): CalendarSectionLoader {
            return CalendarSectionLoader(
                module.component.currentSectionUseCase.get() as CurrentSectionUseCase,
                CalendarRepository(module.provider2.get() as CalendarApi)
            )
        }

        // Builds the pages path: Retrofit from the parent component, PagesApi created from it and
        // null-checked, then a PagesRemoteLoader. That loader takes a newly constructed
        // InitOrganizationUseCase rather than the module's urlBuilder argument. An ActionHandler
        // wraps the loader, and callers receive it typed as RemoteRepository.
        @JvmStatic
        fun createContentService(module: ServiceModule): RemoteRepository {
            val component = module.component
            val retrofit = component.retrofit.get() as Retrofit
            val api: PagesApi = retrofit.create(PagesApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            val helper = InitOrganizationUseCase()
            val remoteSource = PagesRemoteLoader(api, helper)
            return ActionHandler(remoteSource)
        }

        // Pairs a fresh staff directory repository from sectionRepository with the current-section
        // use case in a StudentDataFetcher; each call yields a new fetcher and a new repository.
        @JvmStatic
        fun createFeedRepository(module: ServiceModule): StudentDataFetcher {
            return StudentDataFetcher(
                module.sectionRepository(),
                module.component.currentSectionUseCase.get() as CurrentSectionUseCase
            )
        }

        // Builds the live feed chain from the inside out. LiveFeedRepository wraps a freshly
        // created LiveFeedApi and a LiveFeedPagination mapper. SectionScoresLoader combines that
        // repository with the current-section use case, and LiveFeedDataSourceFactory pairs the
        // loader with a new FeedMapper. Apart from the Retrofit, use case and parser it reads,
        // every level is a new object per call.
        @JvmStatic
        fun createMediaService(module: ServiceModule): LiveFeedDataSourceFactory {
            val component = module.component
            val requestContext = component.currentSectionUseCase.get() as CurrentSectionUseCase
            val retrofit = component.retrofit.get() as Retrofit
            val api: LiveFeedApi = retrofit.create(LiveFeedApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            val parser = PageNumberParser
            val mapper = LiveFeedPagination(parser)
            val remoteSource = LiveFeedRepository(api, mapper)
            val repository = SectionScoresLoader(requestContext, remoteSource)
            val holder = FeedMapper()
            return LiveFeedDataSourceFactory(repository, holder)
        }

        // Delegates to the parent component, so whether callers share one ChatRealtimeManager is
        // decided there rather than by this module.
        @JvmStatic
        fun createSyncClient(module: ServiceModule): ChatRealtimeManager {
            val component = module.component
            return component.chatRealtimeManager()
        }

        // Builds the news chain from the inside out. NewsRepository wraps the news API binding
        // (provider53) and a ResponseMapper, and an ActionHandler wraps that repository.
        // NewsPageLoader receives the handler together with the current-section use case, and
        // NewsDataSourceFactory pairs the loader with a new NewsArticleUiMapper. Like
        // createCacheClient, it reads the API from a provider field instead of calling
        // Retrofit.create.
        @JvmStatic
        fun createUploadClient(module: ServiceModule): NewsDataSourceFactory {
            return NewsDataSourceFactory(
                NewsPageLoader(
                    module.component.currentSectionUseCase.get() as CurrentSectionUseCase,
                    ActionHandler(
                        NewsRepository(module.provider53.get() as NewsArticlesService, ResponseMapper(PageNumberParser))
                    )
                ),
                NewsArticleUiMapper()
            )
        }

        // Builds the notifications chain: NotificationApi is created from Retrofit,
        // NotificationDataSource wraps it, and NotificationRepository wraps that.
        // SectionNotificationsLoader joins the repository with the current-section use case, and
        // the factory receives the loader plus a lambda for making sources.
        @JvmStatic
        fun createReportService(module: ServiceModule): NotificationsDataSourceFactory {
            val component = module.component
            val requestContext = component.currentSectionUseCase.get() as CurrentSectionUseCase
            val retrofit = component.retrofit.get() as Retrofit
            val api: NotificationApi = retrofit.create(NotificationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            val remoteSource = NotificationDataSource(api)
            val wrapper = NotificationRepository(remoteSource)
            val repository = SectionNotificationsLoader(requestContext, wrapper)
            // The lambda casts its argument to SectionNotificationsLoader and builds a new
            // ZalteTecSource on each invocation; any other argument type makes the as cast throw
            // ClassCastException.
            return NotificationsDataSourceFactory(repository) { ZalteTecSource(it as SectionNotificationsLoader) }
        }

        // Built from the same two inputs as createFeedRepository but wrapped in
        // ClassIncentiveFetcher; each call gets its own staff directory repository from
        // sectionRepository.
        @JvmStatic
        fun createSearchRepository(module: ServiceModule): ClassIncentiveFetcher {
            return ClassIncentiveFetcher(
                module.sectionRepository(),
                module.component.currentSectionUseCase.get() as CurrentSectionUseCase
            )
        }

        // Like createSyncClient, this hands back what the parent component returns, here from
        // subscriptionSync, so any sharing of the use case is decided by the component.
        @JvmStatic
        fun createSettingsClient(module: ServiceModule): GetSubscriptionsUseCase {
            val component = module.component
            return component.subscriptionSync()
        }

        // members the view-model providers read
        @JvmStatic
        fun assessmentMapperProvider(module: ServiceModule): Provider<*> = provider37Of(module)

        // These wrappers only forward to the ...Of accessors. assignmentRepositoryProvider returns
        // provider73 and assignmentApiProvider below returns provider72, the two bindings with no
        // named getter.
        @JvmStatic
        fun assignmentRepositoryProvider(module: ServiceModule): Provider<*> = provider73Of(module)

        // Returns provider6, the same field the attachmentsRepository getter reads. In the same
        // way, submissionRepositoryProvider matches the submissionRepository getter through
        // provider69, and assessmentMapperProvider above matches assessmentMapper through
        // provider37.
        @JvmStatic
        fun attachmentsRepositoryProvider(module: ServiceModule): Provider<*> = provider6Of(module)

        @JvmStatic
        fun assignmentApiProvider(module: ServiceModule): Provider<*> = provider72Of(module)

        @JvmStatic
        fun submissionRepositoryProvider(module: ServiceModule): Provider<*> = provider69Of(module)

        /** The module instance the assignment api's factory is called with. */
        @JvmStatic
        fun getSerializer(module: ServiceModule): OrganizationMapper = loggerOf(module)

        /** The news api on the media api's Retrofit (the news module's factory; [module] is the module instance). */
        @JvmStatic
        internal fun provideNewsApi(module: Any, retrofit: Retrofit): NewsArticlesService =
            Preconditions.checkNotNullFromProvides(retrofit.create(NewsArticlesService::class.java))

        /** The assignment submissions api (the submissions module's factory). */
        @JvmStatic
        fun provideSubmissionApi(module: Any, retrofit: Retrofit): SubmissionContentApi =
            Preconditions.checkNotNullFromProvides(retrofit.create(SubmissionContentApi::class.java))

        /** The schools menu's selection listener on the app's context (the schools menu module's factory). */
        @JvmStatic
        fun provideSchoolSelectionListener(module: Any, context: Context): SchoolSelectionListener =
            SchoolSelectionListener(context)

        /** The assignments api (the assignments module's factory). */
        @JvmStatic
        fun provideAssignmentApi(module: Any, retrofit: Retrofit): AssignmentApi =
            Preconditions.checkNotNullFromProvides(retrofit.create(AssignmentApi::class.java))

        /** The keys of the view-model map, in the order of its providers (Hilt's view-model keys). */
        @JvmStatic
        fun viewModelKeys(): List<Class<*>> = listOf<Class<*>>(
            AnnouncementDetailViewModel::class.java, AnnouncementsNotificationsViewModel::class.java,
            AthleticsViewModel::class.java, AttachmentViewViewModel::class.java, AttachmentsDialogViewModel::class.java,
            BehaviorViewModel::class.java, ClassInfoViewModel::class.java, ClassworkListViewModel::class.java,
            CombinedFeedViewModel::class.java, DiningViewModel::class.java, DocumentDetailsViewModel::class.java,
            DocumentPreviewViewModel::class.java, DocumentsListViewModel::class.java,
            ESignatureEmailValidationViewModel::class.java, EventsViewModel::class.java,
            FormV2DetailsViewModel::class.java, FormsV2ListViewModel::class.java, FormsViewModel::class.java,
            GradedAssessmentViewModel::class.java, HomeViewModel::class.java, ImageEditorViewModel::class.java,
            LiveFeedViewModel::class.java, LoginViewModel::class.java, MainActivityViewModel::class.java,
            MessagesListViewModel::class.java, MessagesNotificationsViewModel::class.java,
            MessagesThreadAttachmentsViewModel::class.java, MessagesThreadDetailsViewModel::class.java,
            MessagesThreadMembersViewModel::class.java, MessagesThreadViewModel::class.java, NewsViewModel::class.java,
            NotificationsViewModel::class.java,
            com.branelor.media.settings.ui.NotificationsViewModel::class.java, PagesViewModel::class.java,
            VelvoRioViewModel::class.java, SchoolsMenuViewModel::class.java, SectionsMenuViewModel::class.java,
            SettingsViewModel::class.java, SharedMenuViewModel::class.java, StaffViewModel::class.java,
            StreamsViewModel::class.java, SubmissionHistoryViewModel::class.java, SubmitAssessmentViewModel::class.java,
            SubmitAssignmentViewModel::class.java, TermsOfUseViewModel::class.java, ThreadInfoViewModel::class.java,
            TimezoneListViewModel::class.java
        )
    }
}
