/*
 * Resolves one object for each pair of group and index: group 0 yields only a PermissionChecker,
 * and every other group goes to a single table of indexes 0 to 78. That table builds view models,
 * use cases, repositories and Retrofit service interfaces. Shared dependencies come from
 * componentImpl, and view-model-level ones come from moduleImpl cast to ServiceModule. Objects
 * created inline with constructors are new on every call, so only values read through providers or
 * component methods can be shared. An unknown index throws AssertionError carrying the index.
 */
package app.di

import app.analytics.EventTracker
import app.assessments.mapping.AssessmentRepository as AssessmentMapper
import app.assessments.api.AssessmentApi
import attachments.mapping.AttachmentMapper
import app.data.ApiMapperHolder
import assignments.api.AssignmentApi
import app.session2.AthleticsDataSourceFactory
import datasource.EventsDataSourceFactory
import attachments.AttachmentsApi
import attachments.AttachmentsRepository
import app.attachments2.AttachmentsHelper
import app.auth.session.AuthRepository
import app.badges.subscription.BadgeSocketController
import app.qualalix.ChatNoteDependencies
import app.qualalix.ClassIncentivesUseCase
import app.qualalix.NotesUseCase
import app.qualalix.StudentIncentivesUseCase
import app.qualalix.ChatNoteDependencies as StudentOverviewUseCase
import mapping.ChatDataMapper as BrandMapper
import app.mapper.BrandRepositoryHolder
import app.bridge.TaggedWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import calendar.CalendarApi
import app.chat.messaging.ChatThreadRepository
import app.chat2.ChatMapper as ChatMappersKt
import app.chat.paging.ChatMessagesPagingSourceFactory
import app.chat.usecase.ChatUseCaseDependencies
import app.android.PermissionChecker
import app.chat.threadinfo.ClassDataMapper
import app.rooms.classes.ClassesViewModel
import classinfo.ClassInfoUseCase
import app.classinfo.network.ClassInfoService
import app.classinfo.ClassInfoRepository
import app.classwork.ClassworkPagingSourceFactory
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
import com.branelor.media.notifications.ui.NotificationsViewModel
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
import app.classinfo.GetTeachersUseCase
import dagger.internal.Preconditions
import components.ViewModelScopeComponent
import retrofit2.converter.gson.GsonConverterFactory
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.classinfo.ClassInfoMapper
import section.dining.CurrentDiningFetcher
import section.dining.SectionDiningFetcher
import dispatchers.DispatchersProvider
import app.storage.ClassListLoader
import app.storage.SectionLoader
import app.events.api.EventsApi
import events.EventsRepository
import app.events.usecases.SectionEventsUseCase
import app.media.combinedfeed.CombinedFeedApi
import app.feed.combined.CombinedFeedDependencies
import app.flow.internal.PagingState
import api.BrandApi
import api.EmailVerificationApi
import api.FormsApi
import api.FormsRepository
import forms.data.FormRepository
import app.sytalix.ui.MultipartDataMapper as ChatMessageEvent
import app.sytalix.ui.FormQuestionsMapper as ElementChoicesKt
import app.repository2.FeedRepository
import app.local.FormsCache as FormsLocalSource
import forms.usecase.FormsPageUseCase
import forms.usecase.MenuFormsUseCase
import app.forms2.FormsSearchState
import app.media.forms.FormsApi as FormsServiceApi
import app.zalvalia.GradedAssessmentUiMapper as GradedAssessmentRepository
import app.chat.cloud.ChatCloudDependencies
import app.home.api.HomeSectionApi
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import dagger.internal.Provider
import java.util.Objects
import app.streams.GetAnnouncementUseCase
import app.organization.InitOrganizationUseCase
import app.mapper.FormMapper
import forms.mapper.FormsMapper
import app.chat2.ChatMapper
import app.livefeed.store.LiveFeedStore
import mappers.NewsArticleUiMapper
import locale.GetCurrentLocaleUseCase
import remote.api.MenusApi
import remote.api.ResponseMapper
import documents2.DocumentsPlaceholder
import app.livefeed.collector.NotificationGroupRepository
import app.notifications2.NotificationGroupsUseCase as NotificationProvider
import app.notification.subscription.DeviceRegistrar
import app.notification.subscription.GroupSubscriber
import app.organization.OrganizationMapper
import app.pagination.PageNumberParser
import pbis.PbisRepository
import pbis.behavior.api.PbisBehaviorApi
import app.permissions.PermissionDialogViewModel
import app.core.EncryptedPrefs
import app.core.FeatureFlags
import queries.BrandRepository
import app.classinfo.GetClassInfoUseCase as ClickHandler
import app.database.queries.GetClassworkUseCase
import datasource.DiningDataSourceFactory
import app.school.usecase.CurrentSectionUseCase
import app.school.usecase.FetchCurrentSchoolUseCase
import schoolselection.SchoolSelectionListener
import athletics2.AthleticsPaginationHolder
import athletics2.ScoresScheduleApi
import app.athletics2.AthleticsScoreRepository
import app.athletics.EventsFetcher
import app.staff.StaffPagingProvider
import app.classwork.list.StreamMessageMapper
import app.streams.StreamPagingSourceFactory
import app.submit.content.SubmissionRepository
import app.submit.api.SubmissionContentApi as SubmissionApi
import com.branelor.app.main.activity.PushNotificationMapper
import app.locale.LanguageRepository
import app.rooms.wards.WardRepository
import androidx.work.WorkManager

/**
 * Creates the instance bound to [providerIndex]; group 0 holds only the permission checker,
 * every other group resolves the view models and their dependencies.
 */
class SwitchingProvider(
    @JvmField val componentImpl: ComponentImpl,
    @JvmField val moduleImpl: ViewModelScopeComponent,
    @JvmField val providerIndex: Int,
    @JvmField val providerGroup: Int
) : Provider<Any> {
    /**
     * Builds the result again on every call and caches nothing here, so any reuse comes from the
     * providers it reads. The return type is Any, so callers get an untyped object and must cast
     * it to what the index stands for.
     */
    override fun get(): Any {
        // Group 0 is checked first and has a single entry. Any other group value, not only 1,
        // falls through to the index table below.
        if (providerGroup == 0) {
            if (providerIndex == 0) {
                return PermissionChecker()
            }
            // An index other than 0 in group 0 is a wiring error, reported with the index as the
            // message; for example, group 0 with index 3 throws AssertionError(3).
            throw AssertionError(providerIndex)
        }

        // Each branch either returns inline or builds locals and then returns. A cast on a get()
        // result throws ClassCastException if the provider yields another type. Casting moduleImpl
        // to ServiceModule fails the same way if a different ViewModelScopeComponent is passed in.
        when (providerIndex) {
            0 -> {
                // GetAnnouncementUseCase receives the component's tagged wrapper and the ward
                // repository. The local name only marks the argument slot it fills in the view
                // model.
                val clickHandler = GetAnnouncementUseCase(
                    componentImpl.taggedWrapper(),
                    componentImpl.wardRepository.get() as WardRepository
                )
                // Two separate DispatchersProvider objects are made here and on the line after
                // next, and they go into different argument positions. The view model therefore
                // never receives one shared instance for both slots.
                val dispatchers = DispatchersProvider()
                // The integer argument differs between cases: 0 in case 19, 1 here and in case 68,
                // and 2 in cases 69 and 73. Copy the value that matches the consumer when reusing
                // this line.
                val streamMessageMapper = StreamMessageMapper(OrganizationMapper(), 1)
                val secondDispatchers = DispatchersProvider()
                // The application context comes from Hilt's ApplicationContextModule. Dagger's
                // provides-check throws NullPointerException instead of passing null on to
                // WorkManager.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // WorkManager.getInstance returns the process-wide WorkManager, which gets the
                // same null check before the view model is built. Case 67 obtains it the same way.
                val workScheduler = WorkManager.getInstance(context)
                Preconditions.checkNotNullFromProvides(workScheduler)
                return AnnouncementDetailViewModel(
                    clickHandler,
                    dispatchers,
                    streamMessageMapper,
                    secondDispatchers,
                    workScheduler
                )
            }

            // The auth repository is the only dependency. Case 49 builds
            // MessagesNotificationsViewModel from the same provider.
            1 -> return AnnouncementsNotificationsViewModel(
                componentImpl.authRepository.get() as AuthRepository
            )

            // The athletics graph is built bottom-up. The scores API and a pagination holder
            // around PageNumberParser form AthleticsScoreRepository. ActionHandler wraps that
            // repository for EventsFetcher, and the fetcher is handed to
            // AthleticsDataSourceFactory.
            2 -> {
                val dispatchers = DispatchersProvider()
                val module = moduleImpl as ServiceModule
                // The section use case is read here through module.component, and a second time
                // below through componentImpl. These are two separate get() calls reached by
                // different paths.
                val sectionUseCase = module.component.currentSectionUseCase.get() as CurrentSectionUseCase
                val scoresApi = module.scoresScheduleApi.get() as ScoresScheduleApi
                val athleticsScoreRepository = AthleticsScoreRepository(
                    scoresApi,
                    AthleticsPaginationHolder(PageNumberParser)
                )
                val eventsFetcher = EventsFetcher(sectionUseCase, ActionHandler(athleticsScoreRepository))
                val athleticsFetchUseCase = AthleticsDataSourceFactory(eventsFetcher)
                val classDataMapper = ClassDataMapper()
                val currentSchoolUseCase = componentImpl.currentSchoolUseCase()
                val currentSectionUseCase = componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
                // createCacheClient is a static helper that takes the module. Case 30 calls it as
                // well, and the two calls are independent.
                val cacheClient = ServiceModule.createCacheClient(module)
                return AthleticsViewModel(
                    athleticsFetchUseCase,
                    cacheClient,
                    classDataMapper,
                    dispatchers,
                    currentSchoolUseCase,
                    currentSectionUseCase
                )
            }

            3 -> {
                // Retrofit.create returns a proxy for the interface. The primary retrofit binding
                // serves indexes 3, 4, 23, 25, 31, 36 and 43, and case 55 also receives it.
                val retrofit = componentImpl.retrofit.get() as Retrofit
                val api = retrofit.create(ScoresScheduleApi::class.java) as ScoresScheduleApi
                // Dagger's provides-check throws NullPointerException if create ever returns null.
                // Every inline API branch repeats this step.
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            4 -> {
                val retrofit = componentImpl.retrofit.get() as Retrofit
                val api = retrofit.create(CalendarApi::class.java) as CalendarApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            5 -> return AttachmentViewViewModel()

            // AttachmentsHelper is passed without being constructed, so every caller gets the same
            // object reference. Case 22 passes it too.
            6 -> return AttachmentsDialogViewModel(
                (moduleImpl as ServiceModule).attachmentsRepository.get() as AttachmentsRepository,
                AttachmentsHelper
            )

            // Wraps the module's AttachmentsApi provider. Within this method, case 8 is where an
            // AttachmentsApi is created.
            7 -> return AttachmentsRepository(
                (moduleImpl as ServiceModule).attachmentsApi.get() as AttachmentsApi
            )

            // Uses retrofitSecondary rather than retrofit, as do indexes 12 and 39. Cases 71 and
            // 75 also receive it, so these APIs follow whatever base URL and client that instance
            // was built with.
            8 -> {
                val retrofit = componentImpl.retrofitSecondary.get() as Retrofit
                val api = retrofit.create(AttachmentsApi::class.java) as AttachmentsApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            // BehaviorViewModel takes nine positional arguments, so the locals must stay in
            // constructor order. The last two, a new DispatchersProvider and the feature flags,
            // are resolved inline.
            9 -> {
                val authRepository = componentImpl.authRepository.get() as AuthRepository
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                val module = moduleImpl as ServiceModule
                val classIncentivesUseCase = module.classIncentivesUseCase.get() as ClassIncentivesUseCase
                val notesUseCase = module.notesUseCase.get() as NotesUseCase
                val studentIncentivesUseCase = module.studentIncentivesUseCase.get() as StudentIncentivesUseCase
                // StudentOverviewUseCase is an import alias of ChatNoteDependencies, so the cast
                // checks for the same type that case 15 builds.
                val studentOverviewUseCase = module.studentOverviewUseCase.get() as StudentOverviewUseCase
                return BehaviorViewModel(
                    authRepository,
                    classesViewModel,
                    wardRepository,
                    classIncentivesUseCase,
                    notesUseCase,
                    studentIncentivesUseCase,
                    studentOverviewUseCase,
                    DispatchersProvider(),
                    componentImpl.featureFlags.get() as FeatureFlags
                )
            }

            // Indexes 10, 13 and 14 each wrap the module's pbisRepository provider. Case 11
            // returns a new PbisRepository on each call, so whether the three share one depends on
            // how that provider is scoped.
            10 -> return ClassIncentivesUseCase(
                (moduleImpl as ServiceModule).pbisRepository.get() as PbisRepository
            )

            11 -> return PbisRepository(
                (moduleImpl as ServiceModule).pbisBehaviorApi.get() as PbisBehaviorApi
            )

            12 -> {
                val retrofit = componentImpl.retrofitSecondary.get() as Retrofit
                val api = retrofit.create(PbisBehaviorApi::class.java) as PbisBehaviorApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            13 -> return NotesUseCase(
                (moduleImpl as ServiceModule).pbisRepository.get() as PbisRepository
            )

            14 -> return StudentIncentivesUseCase(
                (moduleImpl as ServiceModule).pbisRepository.get() as PbisRepository
            )

            15 -> {
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                val chatThreadRepository = componentImpl.chatThreadRepository.get() as ChatThreadRepository
                // chatThreadRepository is read twice, once for ChatUseCaseDependencies and once as
                // a direct argument. ChatUseCaseDependencies and ChatNoteDependencies each get
                // their own DispatchersProvider.
                val chatUseCaseDependencies = ChatUseCaseDependencies(chatThreadRepository, DispatchersProvider())
                return ChatNoteDependencies(
                    wardRepository,
                    chatUseCaseDependencies,
                    componentImpl.chatThreadRepository.get() as ChatThreadRepository,
                    componentImpl.sendMessageUseCase(),
                    DispatchersProvider()
                )
            }

            // Two ClassInfoRepository objects are built, each from its own classInfoService get()
            // and a new ClassInfoMapper, and each wrapped in TaggedWrapper. One feeds
            // ClickHandler, the alias of GetClassInfoUseCase; the other feeds GetTeachersUseCase.
            // A third ClassInfoMapper goes straight to the view model.
            16 -> {
                val module = moduleImpl as ServiceModule
                val classInfoUseCase = module.classInfoUseCase.get() as ClassInfoUseCase
                val component = module.component
                val classInfoService = component.classInfoService.get() as ClassInfoService
                val classInfoWrapper = TaggedWrapper(ClassInfoRepository(classInfoService, ClassInfoMapper()))
                val clickHandler = ClickHandler(
                    classInfoWrapper,
                    component.classesViewModel.get() as ClassesViewModel
                )
                val secondClassInfoService = component.classInfoService.get() as ClassInfoService
                val secondClassInfoWrapper = TaggedWrapper(ClassInfoRepository(secondClassInfoService, ClassInfoMapper()))
                val sharedHelper = GetTeachersUseCase(
                    secondClassInfoWrapper,
                    component.classesViewModel.get() as ClassesViewModel
                )
                val sharedUtils = ClassInfoMapper()
                // localBroadcaster is cast to CoroutineDispatcher, so the binding behind that name
                // must supply a dispatcher. Case 26 reads it the same way.
                val localBroadcaster = componentImpl.localBroadcaster.get() as CoroutineDispatcher
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                return ClassInfoViewModel(
                    classInfoUseCase,
                    clickHandler,
                    sharedHelper,
                    sharedUtils,
                    localBroadcaster,
                    classesViewModel,
                    wardRepository
                )
            }

            17 -> return ClassInfoUseCase(
                componentImpl.classesViewModel.get() as ClassesViewModel
            )

            // The paging factory comes from the module. The auth, classes, badge socket and ward
            // bindings come from the component.
            18 -> {
                val authRepository = componentImpl.authRepository.get() as AuthRepository
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val classworkPagingSourceFactory =
                    (moduleImpl as ServiceModule).classworkPagingSourceFactory.get() as ClassworkPagingSourceFactory
                val badgeSocketController = componentImpl.badgeSocketController.get() as BadgeSocketController
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                return ClassworkListViewModel(
                    authRepository,
                    classesViewModel,
                    classworkPagingSourceFactory,
                    badgeSocketController,
                    wardRepository
                )
            }

            // The classwork factory uses StreamMessageMapper with 0 and a GetClassworkUseCase over
            // the tagged wrapper and the classes view model. Case 68 builds its
            // GetClassworkUseCase the same way.
            19 -> return ClassworkPagingSourceFactory(
                StreamMessageMapper(OrganizationMapper(), 0),
                GetClassworkUseCase(
                    componentImpl.taggedWrapper(),
                    componentImpl.classesViewModel.get() as ClassesViewModel
                )
            )

            // The feed view model takes PagingState from the module. Case 21 builds PagingState
            // from CombinedFeedDependencies, case 22 builds those from CombinedFeedApi and
            // AttachmentsHelper, and case 23 creates the API, so the types chain in that order.
            20 -> return CombinedFeedViewModel(
                (moduleImpl as ServiceModule).pagingState.get() as PagingState,
                componentImpl.permissionDialog.get() as PermissionDialogViewModel,
                ClassDataMapper(),
                componentImpl.currentSchoolUseCase(),
                componentImpl.notificationGroupsUseCase()
            )

            21 -> return PagingState(
                (moduleImpl as ServiceModule).combinedFeedDependencies.get() as CombinedFeedDependencies
            )

            22 -> return CombinedFeedDependencies(
                (moduleImpl as ServiceModule).combinedFeedApi.get() as CombinedFeedApi,
                AttachmentsHelper
            )

            23 -> {
                val retrofit = componentImpl.retrofit.get() as Retrofit
                val api = retrofit.create(CombinedFeedApi::class.java) as CombinedFeedApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            // Both dining fetchers are built around module.sharedSource().target, read by two
            // separate calls. The section use case is read three times: twice through
            // module.component and once through componentImpl.
            24 -> {
                val module = moduleImpl as ServiceModule
                val sectionUseCase = module.component.currentSectionUseCase.get() as CurrentSectionUseCase
                val sectionDiningFetcher = SectionDiningFetcher(sectionUseCase, module.sharedSource().target)
                // sectionsMenuBinding holds a DiningDataSourceFactory wrapping the section
                // fetcher. It is the first DiningViewModel argument, while CurrentDiningFetcher
                // goes last.
                val sectionsMenuBinding = DiningDataSourceFactory(sectionDiningFetcher)
                val classDataMapper = ClassDataMapper()
                val dispatchers = DispatchersProvider()
                val currentSchoolUseCase = componentImpl.currentSchoolUseCase()
                val currentSectionUseCase = componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
                val currentDiningFetcher = CurrentDiningFetcher(
                    module.component.currentSectionUseCase.get() as CurrentSectionUseCase,
                    module.sharedSource().target
                )
                return DiningViewModel(
                    sectionsMenuBinding,
                    classDataMapper,
                    dispatchers,
                    currentSchoolUseCase,
                    currentSectionUseCase,
                    currentDiningFetcher
                )
            }

            25 -> {
                val retrofit = componentImpl.retrofit.get() as Retrofit
                val api = retrofit.create(MenusApi::class.java) as MenusApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            // documentHandler() is reached through the module's component and wrapped in
            // ActionHandler. The dispatcher is cast as in case 16.
            26 -> return DocumentDetailsViewModel(
                ActionHandler((moduleImpl as ServiceModule).component.documentHandler()),
                ClassDataMapper(),
                componentImpl.localBroadcaster.get() as CoroutineDispatcher
            )

            27 -> return DocumentPreviewViewModel(
                componentImpl.classesViewModel.get() as ClassesViewModel
            )

            // ClassListLoader and SectionLoader both take the component's refreshScope, a
            // CoroutineScope, and each makes its own documentHandler() call. The view model then
            // receives eight positional arguments, mostly from componentImpl.
            28 -> {
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val component = (moduleImpl as ServiceModule).component
                val classListLoader = ClassListLoader(
                    component.documentHandler(),
                    component.classesViewModel.get() as ClassesViewModel,
                    component.currentSchoolUseCase(),
                    component.currentSectionUseCase.get() as CurrentSectionUseCase,
                    component.refreshScope.get() as CoroutineScope
                )
                val sectionLoader = SectionLoader(
                    component.documentHandler(),
                    component.currentSectionUseCase.get() as CurrentSectionUseCase,
                    component.refreshScope.get() as CoroutineScope
                )
                return DocumentsListViewModel(
                    classesViewModel,
                    classListLoader,
                    sectionLoader,
                    ClassDataMapper(),
                    componentImpl.wardRepository.get() as WardRepository,
                    componentImpl.encryptedPrefs.get() as EncryptedPrefs,
                    componentImpl.currentSchoolUseCase(),
                    componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
                )
            }

            // Builds a Retrofit of its own instead of using a shared one. The base URL is read
            // from encryptedPrefs.formsUrl at construction time, while the Gson converter and
            // OkHttp client are the shared bindings. Retrofit's baseUrl throws
            // IllegalArgumentException for a URL it cannot parse.
            29 -> {
                val component = (moduleImpl as ServiceModule).component
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                val encryptedPrefs = component.encryptedPrefs.get() as EncryptedPrefs
                val builder = Retrofit.Builder()
                builder.baseUrl(encryptedPrefs.formsUrl)
                builder.addConverterFactory(gsonConverterFactory)
                // requireNonNull throws NullPointerException with the message "client == null"
                // before callFactory receives the client. Case 32 repeats this guard.
                Objects.requireNonNull(okHttpClient, "client == null")
                builder.callFactory(okHttpClient)
                val emailVerificationApi =
                    builder.build().create(EmailVerificationApi::class.java) as EmailVerificationApi
                Preconditions.checkNotNullFromProvides(emailVerificationApi)
                // The created email-verification API is wrapped in ActionHandler before it reaches
                // the view model.
                return ESignatureEmailValidationViewModel(ActionHandler(emailVerificationApi))
            }

            // Follows the shape of case 2. EventsRepository takes the API and a ResponseMapper
            // around PageNumberParser and is wrapped in ActionHandler for SectionEventsUseCase.
            // That use case then goes into EventsDataSourceFactory with a DocumentsPlaceholder,
            // held in the local named athleticsFetchUseCase.
            30 -> {
                val dispatchers = DispatchersProvider()
                val module = moduleImpl as ServiceModule
                val sectionUseCase = module.component.currentSectionUseCase.get() as CurrentSectionUseCase
                val eventsApi = module.eventsApi.get() as EventsApi
                val eventsRepository = EventsRepository(eventsApi, ResponseMapper(PageNumberParser))
                val sectionEventsUseCase = SectionEventsUseCase(sectionUseCase, ActionHandler(eventsRepository))
                val athleticsFetchUseCase = EventsDataSourceFactory(sectionEventsUseCase, DocumentsPlaceholder())
                val classDataMapper = ClassDataMapper()
                val cacheClient = ServiceModule.createCacheClient(module)
                return EventsViewModel(
                    athleticsFetchUseCase,
                    cacheClient,
                    classDataMapper,
                    dispatchers,
                    componentImpl.currentSchoolUseCase(),
                    componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
                )
            }

            31 -> {
                val retrofit = componentImpl.retrofit.get() as Retrofit
                val api = retrofit.create(EventsApi::class.java) as EventsApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            // FormRepository receives two FormsApi reads: one direct, and one inside
            // FormsRepository with a new FormsMapper. It also receives the forms local cache. Case
            // 62 builds the same structure twice.
            32 -> {
                val module = moduleImpl as ServiceModule
                val component = module.component
                val formsApi = component.formsApi.get() as FormsApi
                val brandMapper = FormMapper()
                val formsRepository = FormsRepository(component.formsApi.get() as FormsApi, FormsMapper())
                val formsLocalSource = component.formsLocalSource.get() as FormsLocalSource
                val formRepository = FormRepository(formsApi, brandMapper, formsRepository, formsLocalSource)
                // ElementChoicesKt is an import alias of FormQuestionsMapper, and ChatMessageEvent
                // below is an alias of MultipartDataMapper. Both are built with no arguments.
                val formQuestionsToListMapper = ElementChoicesKt()
                val brandsComponent = module.component
                val gsonConverterFactory = brandsComponent.gsonConverterFactory.get() as GsonConverterFactory
                val okHttpClient = brandsComponent.okHttpClient.get() as OkHttpClient
                val encryptedPrefs = brandsComponent.encryptedPrefs.get() as EncryptedPrefs
                // As in case 29, a separate Retrofit is assembled for BrandApi, with the shared
                // converter and client. Its base URL comes from the forms_branding_url preference.
                val builder = Retrofit.Builder()
                val defaultUrl = "https://forms.example/"
                // The preference is read twice, and the first read decides the fallback for the
                // second. A first result with at least one character becomes the fallback;
                // otherwise the built-in default does. When the key is absent, both reads return
                // the built-in default.
                val storedUrl = encryptedPrefs.getString("forms_branding_url", defaultUrl)
                val brandingUrl = if (storedUrl.length > 0) storedUrl else null
                builder.baseUrl(encryptedPrefs.getString("forms_branding_url", brandingUrl ?: defaultUrl))
                builder.addConverterFactory(gsonConverterFactory)
                Objects.requireNonNull(okHttpClient, "client == null")
                builder.callFactory(okHttpClient)
                val brandApi = builder.build().create(BrandApi::class.java) as BrandApi
                Preconditions.checkNotNullFromProvides(brandApi)
                val brandRepository = BrandRepository(brandApi)
                val chatMessageEvent = ChatMessageEvent()
                val currentSchoolUseCase = componentImpl.currentSchoolUseCase()
                // FetchCurrentSchoolUseCase gets its own currentSchoolUseCase() call, separate
                // from the one passed directly to the view model, along with the LiveFeedStore.
                val fetchCurrentSchoolUseCase = FetchCurrentSchoolUseCase(
                    componentImpl.currentSchoolUseCase(),
                    componentImpl.liveFeedStore.get() as LiveFeedStore
                )
                // module.stateHandle is passed last and is read as a plain module field rather
                // than through a provider.
                return FormV2DetailsViewModel(
                    formRepository,
                    formQuestionsToListMapper,
                    brandRepository,
                    chatMessageEvent,
                    currentSchoolUseCase,
                    fetchCurrentSchoolUseCase,
                    module.stateHandle
                )
            }

            // Combines the component's search state with a new InitOrganizationUseCase. Cases 62
            // and 66 construct InitOrganizationUseCase the same way.
            33 -> return FormsV2ListViewModel(
                componentImpl.formsSearchState.get() as FormsSearchState,
                InitOrganizationUseCase(),
                componentImpl.currentSchoolUseCase()
            )

            // Uses the module's FeedRepository. Case 35 builds one from a ClassDataMapper and
            // FormsServiceApi, an alias of the media forms API, which case 36 creates from the
            // primary Retrofit.
            34 -> return FormsViewModel(
                (moduleImpl as ServiceModule).feedRepository.get() as FeedRepository,
                componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
            )

            35 -> return FeedRepository(
                ClassDataMapper(),
                (moduleImpl as ServiceModule).formsServiceApi.get() as FormsServiceApi
            )

            36 -> {
                val retrofit = componentImpl.retrofit.get() as Retrofit
                val api = retrofit.create(FormsServiceApi::class.java) as FormsServiceApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            37 -> {
                // Obtains the Application through ApplicationContextModule's provideApplication,
                // while cases 72 and 73 unwrap the provided context with Hilt's
                // Contexts.getApplication.
                val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.applicationContextModule)
                val module = moduleImpl as ServiceModule
                // AssessmentMapper is an alias of AssessmentRepository, and
                // GradedAssessmentRepository is an alias of GradedAssessmentUiMapper. The casts
                // check the real classes named in the imports.
                return GradedAssessmentViewModel(
                    application,
                    module.assessmentMapper.get() as AssessmentMapper,
                    module.gradedAssessmentRepository.get() as GradedAssessmentRepository
                )
            }

            // Wraps the module's AssessmentApi, which case 39 creates from the secondary Retrofit,
            // together with a new DispatchersProvider.
            38 -> return AssessmentMapper(
                (moduleImpl as ServiceModule).assessmentApi.get() as AssessmentApi,
                DispatchersProvider()
            )

            39 -> {
                val retrofit = componentImpl.retrofitSecondary.get() as Retrofit
                val api = retrofit.create(AssessmentApi::class.java) as AssessmentApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            40 -> return GradedAssessmentRepository()

            // Mixes one module dependency, ChatCloudDependencies, with five component ones. Case
            // 42 builds ChatCloudDependencies from HomeSectionApi and a new ChatMapper.
            41 -> return HomeViewModel(
                (moduleImpl as ServiceModule).chatCloudDependencies.get() as ChatCloudDependencies,
                componentImpl.permissionDialog.get() as PermissionDialogViewModel,
                componentImpl.currentSchoolUseCase(),
                componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase,
                componentImpl.notificationGroupsUseCase(),
                componentImpl.encryptedPrefs.get() as EncryptedPrefs
            )

            42 -> return ChatCloudDependencies(
                (moduleImpl as ServiceModule).homeSectionApi.get() as HomeSectionApi,
                ChatMapper()
            )

            43 -> {
                val retrofit = componentImpl.retrofit.get() as Retrofit
                val api = retrofit.create(HomeSectionApi::class.java) as HomeSectionApi
                Preconditions.checkNotNullFromProvides(api)
                return api
            }

            44 -> return ImageEditorViewModel()

            // createMediaService receives the module each time this index is resolved, and it is
            // paired with a fresh ClassDataMapper.
            45 -> return LiveFeedViewModel(
                ServiceModule.createMediaService(moduleImpl as ServiceModule),
                ClassDataMapper(),
                componentImpl.currentSchoolUseCase(),
                componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
            )

            46 -> {
                val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.applicationContextModule)
                val refreshScope = componentImpl.refreshScope.get() as CoroutineScope
                val eventTracker = componentImpl.eventTracker.get() as EventTracker
                val authRepository = componentImpl.authRepository.get() as AuthRepository
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                val featureFlags = componentImpl.featureFlags.get() as FeatureFlags
                // appVersion and delayMillis are cast from Any to Int and Long. The bindings must
                // therefore supply exactly those boxed types, or the cast throws
                // ClassCastException.
                val appVersion = componentImpl.appVersion.get() as Int
                val dispatchers = DispatchersProvider()
                val delayMillis = componentImpl.delayMillis.get() as Long
                val encryptedPrefs = componentImpl.encryptedPrefs.get() as EncryptedPrefs
                // All eleven arguments are resolved into locals beforehand, so their order here
                // must match the LoginViewModel constructor.
                return LoginViewModel(
                    application,
                    refreshScope,
                    eventTracker,
                    authRepository,
                    classesViewModel,
                    wardRepository,
                    featureFlags,
                    appVersion,
                    dispatchers,
                    delayMillis,
                    encryptedPrefs
                )
            }

            47 -> {
                val authRepository = componentImpl.authRepository.get() as AuthRepository
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val encryptedPrefs = componentImpl.encryptedPrefs.get() as EncryptedPrefs
                // BrandRepositoryHolder is built with the literal 21 here and in cases 57, 63 and
                // 78. Keep those in step when changing it.
                val brandRepositoryHolder = BrandRepositoryHolder(21)
                val badgeSocketController = componentImpl.badgeSocketController.get() as BadgeSocketController
                val featureFlags = componentImpl.featureFlags.get() as FeatureFlags
                // initializeSchoolsUseCase, schoolsUseCase, subscriptionSync and
                // currentSchoolUseCase are component methods, not providers, so they are called
                // directly instead of through get().
                val initializeSchools = componentImpl.initializeSchoolsUseCase()
                val schoolsUseCase = componentImpl.schoolsUseCase()
                val subscriptionSync = componentImpl.subscriptionSync()
                val currentSchoolUseCase = componentImpl.currentSchoolUseCase()
                val currentSectionUseCase = componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
                val notificationGroupsUseCase = componentImpl.notificationGroupsUseCase()
                val notificationProvider = componentImpl.notificationProvider.get() as NotificationProvider
                // GroupSubscriber and DeviceRegistrar are assembled the same way in case 57, so a
                // change to either construction belongs in both places.
                // notificationGroupsUseCase() is called again here rather than reusing the local.
                val groupSubscriber = GroupSubscriber(
                    notificationProvider,
                    componentImpl.notificationGroupsUseCase(),
                    ActionHandler(componentImpl.mainNotificationGroupRepository.get() as NotificationGroupRepository)
                )
                // DeviceRegistrar takes the sku string and mainNotificationGroupRepository. That
                // repository is also read, with a separate get(), for the ActionHandler inside
                // GroupSubscriber.
                val deviceRegistrar = DeviceRegistrar(
                    componentImpl.sku.get() as String,
                    componentImpl.mainNotificationRepository(),
                    ClassDataMapper(),
                    componentImpl.mainNotificationGroupRepository.get() as NotificationGroupRepository
                )
                // Seventeen positional arguments. The last two, OrganizationMapper and
                // PushNotificationMapper, are new objects made for this view model.
                return MainActivityViewModel(
                    authRepository,
                    wardRepository,
                    classesViewModel,
                    encryptedPrefs,
                    brandRepositoryHolder,
                    badgeSocketController,
                    featureFlags,
                    initializeSchools,
                    schoolsUseCase,
                    subscriptionSync,
                    currentSchoolUseCase,
                    currentSectionUseCase,
                    notificationGroupsUseCase,
                    groupSubscriber,
                    deviceRegistrar,
                    OrganizationMapper(),
                    PushNotificationMapper()
                )
            }

            // createSyncClient is a static module helper, and BrandMapper is the alias of
            // ChatDataMapper. The event tracker is read through the module's component and wrapped
            // in ActionHandler.
            48 -> {
                val module = moduleImpl as ServiceModule
                val chatRealtimeManager = ServiceModule.createSyncClient(module)
                val brandMapper = BrandMapper()
                val classDataMapper = ClassDataMapper()
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val featureFlags = componentImpl.featureFlags.get() as FeatureFlags
                val eventTracker = module.component.eventTracker.get() as EventTracker
                return MessagesListViewModel(
                    chatRealtimeManager,
                    brandMapper,
                    classDataMapper,
                    classesViewModel,
                    featureFlags,
                    ActionHandler(eventTracker),
                    componentImpl.wardRepository.get() as WardRepository
                )
            }

            49 -> return MessagesNotificationsViewModel(
                componentImpl.authRepository.get() as AuthRepository
            )

            // ChatMappersKt is an alias of app.chat2.ChatMapper, the same class case 42 builds
            // under its own name. Cases 50 to 53 and 77 create it under the alias.
            50 -> return MessagesThreadAttachmentsViewModel(
                ChatMessagesPagingSourceFactory(
                    (moduleImpl as ServiceModule).component.chatThreadRepository.get() as ChatThreadRepository,
                    ChatMappersKt()
                )
            )

            51 -> return MessagesThreadDetailsViewModel(
                componentImpl.chatThreadRepository.get() as ChatThreadRepository,
                ChatMappersKt()
            )

            52 -> return MessagesThreadMembersViewModel(
                componentImpl.wardRepository.get() as WardRepository,
                componentImpl.chatThreadRepository.get() as ChatThreadRepository,
                ChatMappersKt()
            )

            // Fifteen arguments, including two DispatchersProvider objects plus a third inside
            // ChatUseCaseDependencies. chatThreadRepository is read three times: as
            // chatThreadRepository, inside ChatUseCaseDependencies and as sharedHelper.
            53 -> {
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                val chatThreadRepository = componentImpl.chatThreadRepository.get() as ChatThreadRepository
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val module = moduleImpl as ServiceModule
                val attachmentsRepository = module.attachmentsRepository.get() as AttachmentsRepository
                val mapper = ChatMappersKt()
                val dispatchers = DispatchersProvider()
                val featureFlags = componentImpl.featureFlags.get() as FeatureFlags
                val secondDispatchers = DispatchersProvider()
                val chatUseCaseDependencies = ChatUseCaseDependencies(
                    componentImpl.chatThreadRepository.get() as ChatThreadRepository,
                    DispatchersProvider()
                )
                // sectionsMenuBinding and getClasswork hold the send and resend message use cases
                // from component methods; only the local names differ.
                val sectionsMenuBinding = componentImpl.sendMessageUseCase()
                val sharedHelper = componentImpl.chatThreadRepository.get() as ChatThreadRepository
                val getClasswork = componentImpl.resendMessageUseCase()
                val eventTracker = module.component.eventTracker.get() as EventTracker
                return MessagesThreadViewModel(
                    wardRepository,
                    chatThreadRepository,
                    classesViewModel,
                    attachmentsRepository,
                    mapper,
                    dispatchers,
                    featureFlags,
                    secondDispatchers,
                    chatUseCaseDependencies,
                    sectionsMenuBinding,
                    sharedHelper,
                    getClasswork,
                    ActionHandler(eventTracker),
                    OrganizationMapper(),
                    GetCurrentLocaleUseCase()
                )
            }

            // createUploadClient supplies the first argument, followed by a new
            // NewsArticleUiMapper and the school and section use cases.
            54 -> return NewsViewModel(
                ServiceModule.createUploadClient(moduleImpl as ServiceModule),
                NewsArticleUiMapper(),
                componentImpl.currentSchoolUseCase(),
                componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
            )

            // provideNewsApi is a static module function that receives the module's configFactory
            // and the primary Retrofit, so the API is created there rather than with an inline
            // Retrofit.create.
            55 -> return ServiceModule.provideNewsApi(
                (moduleImpl as ServiceModule).configFactory,
                componentImpl.retrofit.get() as Retrofit
            )

            // createReportService supplies the first argument, and the school and section use
            // cases follow.
            56 -> return NotificationsViewModel(
                ServiceModule.createReportService(moduleImpl as ServiceModule),
                componentImpl.currentSchoolUseCase(),
                componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
            )

            57 -> {
                val brandRepositoryHolder = BrandRepositoryHolder(21)
                val encryptedPrefs = componentImpl.encryptedPrefs.get() as EncryptedPrefs
                val authRepository = componentImpl.authRepository.get() as AuthRepository
                val schoolsUseCase = componentImpl.schoolsUseCase()
                val subscriptionSync = componentImpl.subscriptionSync()
                val notificationGroupsUseCase = componentImpl.notificationGroupsUseCase()
                val notificationProvider = componentImpl.notificationProvider.get() as NotificationProvider
                val groupSubscriber = GroupSubscriber(
                    notificationProvider,
                    componentImpl.notificationGroupsUseCase(),
                    ActionHandler(componentImpl.mainNotificationGroupRepository.get() as NotificationGroupRepository)
                )
                val deviceRegistrar = DeviceRegistrar(
                    componentImpl.sku.get() as String,
                    componentImpl.mainNotificationRepository(),
                    ClassDataMapper(),
                    componentImpl.mainNotificationGroupRepository.get() as NotificationGroupRepository
                )
                // Written fully qualified because the simple name NotificationsViewModel is
                // already imported from the media notifications package and used in case 56.
                return com.branelor.media.settings.ui.NotificationsViewModel(
                    brandRepositoryHolder,
                    encryptedPrefs,
                    authRepository,
                    schoolsUseCase,
                    subscriptionSync,
                    notificationGroupsUseCase,
                    groupSubscriber,
                    deviceRegistrar
                )
            }

            58 -> return PagesViewModel(
                componentImpl.currentSchoolUseCase(),
                componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase,
                ServiceModule.createContentService(moduleImpl as ServiceModule)
            )

            // Draws the ward, classes and badge socket bindings from the component, plus a new
            // ClassDataMapper.
            59 -> return VelvoRioViewModel(
                componentImpl.wardRepository.get() as WardRepository,
                componentImpl.classesViewModel.get() as ClassesViewModel,
                ClassDataMapper(),
                componentImpl.badgeSocketController.get() as BadgeSocketController
            )

            // Reads the module's SchoolSelectionListener. Case 61 produces one from the module's
            // scheduler and the application context.
            60 -> return SchoolsMenuViewModel(
                componentImpl.encryptedPrefs.get() as EncryptedPrefs,
                (moduleImpl as ServiceModule).schoolSelectionListener.get() as SchoolSelectionListener,
                componentImpl.schoolsUseCase(),
                componentImpl.currentSchoolUseCase()
            )

            61 -> {
                val scheduler = (moduleImpl as ServiceModule).scheduler
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // provideSchoolSelectionListener receives the module's scheduler field and the
                // null-checked context.
                return ServiceModule.provideSchoolSelectionListener(scheduler, context)
            }

            // Two FormRepository graphs are built identically, each with two formsApi reads, a
            // FormMapper, a FormsRepository and the forms cache. One feeds MenuFormsUseCase and
            // the other FormsPageUseCase, so these use cases do not share a FormRepository built
            // here. Three currentSchoolUseCase() calls serve the view model and both use cases.
            62 -> {
                val getSubscriptionsUseCase = ServiceModule.createSettingsClient(moduleImpl as ServiceModule)
                val indexedMapper = InitOrganizationUseCase()
                val dispatchers = DispatchersProvider()
                val currentSchoolUseCase = componentImpl.currentSchoolUseCase()
                val currentSectionUseCase = componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
                val menuSchoolUseCase = componentImpl.currentSchoolUseCase()
                val menuFormRepository = FormRepository(
                    componentImpl.formsApi.get() as FormsApi,
                    FormMapper(),
                    FormsRepository(componentImpl.formsApi.get() as FormsApi, FormsMapper()),
                    componentImpl.formsLocalSource.get() as FormsLocalSource
                )
                val menuFormsUseCase = MenuFormsUseCase(
                    menuSchoolUseCase,
                    menuFormRepository,
                    GetCurrentLocaleUseCase()
                )
                val pageSchoolUseCase = componentImpl.currentSchoolUseCase()
                val pageFormRepository = FormRepository(
                    componentImpl.formsApi.get() as FormsApi,
                    FormMapper(),
                    FormsRepository(componentImpl.formsApi.get() as FormsApi, FormsMapper()),
                    componentImpl.formsLocalSource.get() as FormsLocalSource
                )
                val formsPageUseCase = FormsPageUseCase(
                    pageSchoolUseCase,
                    pageFormRepository,
                    GetCurrentLocaleUseCase()
                )
                return SectionsMenuViewModel(
                    getSubscriptionsUseCase,
                    indexedMapper,
                    dispatchers,
                    currentSchoolUseCase,
                    currentSectionUseCase,
                    menuFormsUseCase,
                    formsPageUseCase
                )
            }

            // Fifteen positional arguments from component providers and methods, with the language
            // repository wrapped in ActionHandler. settingsDeviceUseCase and
            // settingsDefaultSchoolUseCase appear only at this index in this method.
            63 -> return SettingsViewModel(
                componentImpl.authRepository.get() as AuthRepository,
                componentImpl.wardRepository.get() as WardRepository,
                componentImpl.classesViewModel.get() as ClassesViewModel,
                BrandRepositoryHolder(21),
                ClassDataMapper(),
                componentImpl.encryptedPrefs.get() as EncryptedPrefs,
                DispatchersProvider(),
                componentImpl.currentSchoolUseCase(),
                componentImpl.notificationGroupsUseCase(),
                componentImpl.settingsDeviceUseCase(),
                componentImpl.subscriptionSync(),
                componentImpl.schoolsUseCase(),
                componentImpl.settingsDefaultSchoolUseCase(),
                ActionHandler(componentImpl.settingsLanguageRepository.get() as LanguageRepository),
                GetCurrentLocaleUseCase()
            )

            64 -> return SharedMenuViewModel()

            // Takes the module's paging provider. Case 66 builds StaffPagingProvider from
            // InitOrganizationUseCase and two static module helpers.
            65 -> return StaffViewModel(
                (moduleImpl as ServiceModule).staffPagingProvider.get() as StaffPagingProvider,
                ClassDataMapper(),
                componentImpl.currentSchoolUseCase(),
                componentImpl.currentSectionUseCase.get() as CurrentSectionUseCase
            )

            66 -> {
                val indexedMapper = InitOrganizationUseCase()
                val module = moduleImpl as ServiceModule
                return StaffPagingProvider(
                    indexedMapper,
                    ServiceModule.createFeedRepository(module),
                    ServiceModule.createSearchRepository(module)
                )
            }

            // Like case 0, it needs WorkManager, obtained from the null-checked application
            // context and checked for null itself.
            67 -> {
                val authRepository = componentImpl.authRepository.get() as AuthRepository
                val streamPagingSourceFactory =
                    (moduleImpl as ServiceModule).streamPagingSourceFactory.get() as StreamPagingSourceFactory
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val badgeSocketController = componentImpl.badgeSocketController.get() as BadgeSocketController
                val permissionDialog = componentImpl.permissionDialog.get() as PermissionDialogViewModel
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val workScheduler = WorkManager.getInstance(context)
                Preconditions.checkNotNullFromProvides(workScheduler)
                return StreamsViewModel(
                    authRepository,
                    streamPagingSourceFactory,
                    classesViewModel,
                    badgeSocketController,
                    permissionDialog,
                    workScheduler,
                    componentImpl.wardRepository.get() as WardRepository,
                    componentImpl.subscriptionSync(),
                    componentImpl.streamUseCases()
                )
            }

            // Passes 1 to StreamMessageMapper. classStreamRepository() and a GetClassworkUseCase
            // built as in case 19 complete the factory.
            68 -> return StreamPagingSourceFactory(
                StreamMessageMapper(OrganizationMapper(), 1),
                componentImpl.classStreamRepository(),
                GetClassworkUseCase(
                    componentImpl.taggedWrapper(),
                    componentImpl.classesViewModel.get() as ClassesViewModel
                )
            )

            // Uses the module's SubmissionRepository and a StreamMessageMapper built with 2,
            // matching case 73.
            69 -> return SubmissionHistoryViewModel(
                (moduleImpl as ServiceModule).submissionRepository.get() as SubmissionRepository,
                StreamMessageMapper(OrganizationMapper(), 2)
            )

            // Wraps the module's SubmissionApi. Case 71 produces that API through
            // provideSubmissionApi, with the module's tracker and the secondary Retrofit.
            70 -> return SubmissionRepository(
                (moduleImpl as ServiceModule).submissionApi.get() as SubmissionApi,
                ClassDataMapper()
            )

            71 -> return ServiceModule.provideSubmissionApi(
                (moduleImpl as ServiceModule).tracker,
                componentImpl.retrofitSecondary.get() as Retrofit
            )

            // The mapper comes from ServiceModule.assessmentMapperProvider, a static accessor,
            // rather than the module's assessmentMapper field used in case 37.
            72 -> return SubmitAssessmentViewModel(
                Contexts.getApplication(ComponentImpl.provideContext(componentImpl)),
                ServiceModule.assessmentMapperProvider(moduleImpl as ServiceModule).get() as AssessmentMapper,
                DispatchersProvider()
            )

            73 -> {
                // The repositories are read through static ServiceModule provider accessors.
                // chatThreadRepository is read twice, for chatThreadRepository and sharedHelper,
                // among eleven positional arguments.
                val application = Contexts.getApplication(ComponentImpl.provideContext(componentImpl))
                val authRepository = componentImpl.authRepository.get() as AuthRepository
                val module = moduleImpl as ServiceModule
                val submissionRepository =
                    ServiceModule.submissionRepositoryProvider(module).get() as SubmissionRepository
                val classesViewModel = componentImpl.classesViewModel.get() as ClassesViewModel
                val chatThreadRepository =
                    componentImpl.chatThreadRepository.get() as ChatThreadRepository
                val sharedHelper = componentImpl.chatThreadRepository.get() as ChatThreadRepository
                val sectionsMenuBinding = componentImpl.sendMessageUseCase()
                val wardRepository = componentImpl.wardRepository.get() as WardRepository
                val streamMessageMapper = StreamMessageMapper(OrganizationMapper(), 2)
                val attachmentsRepository =
                    ServiceModule.attachmentsRepositoryProvider(module).get() as AttachmentsRepository
                // assignmentRepositoryProvider yields an ApiMapperHolder, which case 74 builds
                // from AssignmentApi and a new AttachmentMapper.
                val assignmentRepository = ServiceModule.assignmentRepositoryProvider(module).get() as ApiMapperHolder
                return SubmitAssignmentViewModel(
                    application,
                    authRepository,
                    submissionRepository,
                    classesViewModel,
                    chatThreadRepository,
                    sharedHelper,
                    sectionsMenuBinding,
                    wardRepository,
                    streamMessageMapper,
                    attachmentsRepository,
                    assignmentRepository
                )
            }

            74 -> return ApiMapperHolder(
                ServiceModule.assignmentApiProvider(moduleImpl as ServiceModule).get() as AssignmentApi,
                AttachmentMapper()
            )

            // provideAssignmentApi receives the serializer from getSerializer and the secondary
            // Retrofit.
            75 -> return ServiceModule.provideAssignmentApi(
                ServiceModule.getSerializer(moduleImpl as ServiceModule),
                componentImpl.retrofitSecondary.get() as Retrofit
            )

            76 -> return TermsOfUseViewModel(
                componentImpl.authRepository.get() as AuthRepository,
                componentImpl.encryptedPrefs.get() as EncryptedPrefs
            )

            // Wraps the chat realtime manager and the thread repository each in ActionHandler. It
            // builds its own ChatMessagesPagingSourceFactory as case 50 does, so two ChatMappersKt
            // objects are made here.
            77 -> return ThreadInfoViewModel(
                componentImpl.wardRepository.get() as WardRepository,
                ChatMappersKt(),
                ClassDataMapper(),
                ActionHandler(componentImpl.chatRealtimeManager()),
                ActionHandler(componentImpl.chatThreadRepository.get() as ChatThreadRepository),
                ChatMessagesPagingSourceFactory(
                    (moduleImpl as ServiceModule).component.chatThreadRepository.get() as ChatThreadRepository,
                    ChatMappersKt()
                )
            )

            // Receives a new BrandRepositoryHolder built with 21, alongside the auth repository.
            78 -> return TimezoneListViewModel(
                componentImpl.authRepository.get() as AuthRepository,
                BrandRepositoryHolder(21)
            )

            else -> throw AssertionError(providerIndex)
        }
    }
}
