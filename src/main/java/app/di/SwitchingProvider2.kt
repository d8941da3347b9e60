/*
 * Builds on demand the objects of the app's dependency graph: OkHttp clients, Retrofit instances
 * and the service interfaces they create, Room databases and their DAOs, encrypted preferences,
 * repositories, use cases and view models. Each instance pairs a component with an integer id, and
 * get() switches on that id to construct one kind of object. Every dependency is pulled through
 * the component's provider fields or helper methods, so building one object can in turn build the
 * objects it needs. This class caches nothing, so any sharing of instances must come from how the
 * component wraps these providers.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.analytics.AnalyticsTracker
import api.interceptors.ApiRequestInterceptor
import api.interceptors.SchoolPathInterceptor
import app.classinfo.ClassInfoMapper
import app.auth.AuthInterceptor
import app.auth.mapper.UserInfoMapper
import app.auth.session.AuthApi
import app.auth.session.AuthHeaderInterceptor
import app.auth.session.AuthRepository
import app.attachments2.AttachmentsHelper
import app.badges.socket.BadgeConnector
import app.badges.socket.BadgesWebSocketFactory
import app.badges.subscription.BadgeRepository
import app.badges.subscription.BadgeRepositoryImpl
import app.badges.subscription.BadgeSocketController
import app.cache2.SubscriptionCacheStore
import app.cache2.SubscriptionMemoryCache
import app.chat.api.ChatApi
import app.chat.dao.ChatDao
import app.chat.dao.ChatStatements
import app.chat.dao.ParticipantsLoader
import app.chat.messaging.ChatThreadMapper
import app.chat.messaging.ChatThreadRepository
import manager.ManagerFunctions
import app.connectivity.NetworkStatusHolder
import app.classinfo.network.ClassInfoService
import app.mapper.FormMapper
import app.core.EncryptedPrefs
import app.core.FeatureFlags
import mapper.RoomMapper
import app.mapper.BrandRepositoryHolder
import app.core.addTracingInterceptor
import dispatchers.DispatchersProvider
import app.coroutines.TokenAuthenticator
import mapping.LanguagesMapper
import app.data.dao.FilterDao
import app.data.dao.NotificationGroupsDao
import app.data.dao.SchoolDao
import app.data.mapper.SchoolRoomDataMapper
import documents.DocumentService
import documents.InodeService
import api.FormsApi
import forms.mapper.FormsMapper
import app.forms.FormsMemoryCache
import forms.usecase.FormsPageUseCase
import api.FormsRepository
import app.forms2.FormsSearchState
import dagger.internal.Provider
import app.livefeed.LiveFeedRepository
import app.livefeed.store.LiveFeedStore
import app.locale.LanguageCache
import app.locale.LanguageDataSource
import app.locale.LanguageRepository
import app.network.HostnameCheck
import app.network.InspectorInterceptor
import app.network.ProfilerInterceptor
import app.notifications2.GroupsApi
import app.livefeed.collector.NotificationGroupRepository
import app.livefeed.collector.NotificationGroupRepositoryImpl
import app.notifications2.NotificationGroupsUseCase
import app.fetch.NotificationRepository
import app.notifications2.NotificationStateCache
import app.organization.OrganizationMapper
import app.organization.api.OrganizationApi
import app.organization.data.LocalOrganizationRepository
import app.organization.data.RemoteOrganizationRepository
import app.organization.data.SchoolCache
import app.organization.data.SchoolPreferences
import app.organization.data.SchoolPreferencesImpl
import forms.data.FormRepository
import app.permissions.PermissionDialogViewModel
import app.preferences.SharedPreferenceStore
import app.repository.MessageRepository
import app.rooms.classes.ClassesApi
import app.rooms.classes.ClassesViewModel
import app.rooms.wards.RoomsApi
import app.rooms.mapper.RoomsMapper
import app.rooms.wards.WardRepository
import app.security.MasterKeyStore
import app.security.KeyScheme
import app.security.SecurePreferences
import app.security.ValueScheme
import app.streams.remote.StreamsApi
import app.subscriptions2.SubscriptionDataSource
import app.subscriptions2.SubscriptionRepository
import app.subscriptions3.SubscriptionsApi
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.BlackHatDb
import kotlinx.coroutines.SupervisorJob
import locale.GetCurrentLocaleUseCase
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import com.branelor.ruralvista.stubs.BackendRoute
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Takes the component that supplies every dependency and the id that picks which object get()
 * builds. The pair is fixed for the instance's life, so one instance always yields the same kind
 * of object.
 */
class SwitchingProvider2<T>(component2: ComponentImpl, i: Int) : Provider<T> {
    /**
     * Every branch reads its inputs through this component's provider fields or its helper
     * methods, such as chatSocketClient(), schoolDataSource() and currentSchoolUseCase(). No
     * branch reads them from fields of this class.
     */
    val component: ComponentImpl
    /**
     * Selects the branch in get(). Any value outside 0 to 82 reaches the else branch, which throws
     * an AssertionError carrying the id.
     */
    val id: Int

    /**
     * Builds a new value on each call, since nothing is stored here. Every result is returned
     * through an unchecked cast to T, which erasure cannot verify. If the component pairs an id
     * with the wrong type, the ClassCastException surfaces where the caller uses the value, not
     * here.
     */
    override fun get(): T {
        when (id) {
            0 -> {
                // newBuilder derives from the shared base client, so the result keeps its
                // connection pool, dispatcher and existing interceptors. The request interceptor
                // and the chuckerInterceptor are appended after those, and OkHttp runs application
                // interceptors in the order they were added.
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                val interceptor = component.apiRequestInterceptor.get() as ApiRequestInterceptor
                // Resolved but not added to this client
                val profilerInterceptor = component.profilerInterceptorProvider.get() as ProfilerInterceptor
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                // BackendRoute.install receives the builder only once both interceptors and
                // HostnameCheck(0) are in place, and whatever it returns is built directly.
                return BackendRoute.install(okHttpClient.newBuilder()
                    .addInterceptor(interceptor)
                    .addInterceptor(chuckerInterceptor)
                    .hostnameVerifier(HostnameCheck(0)))
                    .build() as T
            }
            // Starts from an empty OkHttpClient.Builder rather than newBuilder, so this client
            // carries none of the base client's interceptors or its connection pool.
            1 -> {
                val authHeaderInterceptor = component.authHeaderInterceptor.get() as AuthHeaderInterceptor
                val profilerInterceptor = component.profilerInterceptorProvider.get() as ProfilerInterceptor
                val authenticator = component.tokenAuthenticatorProvider.get() as TokenAuthenticator
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                val builder = OkHttpClient.Builder()
                // Addition order fixes run order: the tracing interceptor sees each call first,
                // then authHeaderInterceptor, then the chuckerInterceptor, which therefore sees
                // whatever the earlier two changed.
                builder.addTracingInterceptor()
                builder.addInterceptor(authHeaderInterceptor)
                // OkHttp consults the authenticator when a response comes back 401, letting
                // TokenAuthenticator supply a request to retry. If it returns null, the 401
                // response is handed to the caller.
                builder.authenticator(authenticator)
                builder.addInterceptor(chuckerInterceptor)
                // A network interceptor runs for each actual network request, after OkHttp has
                // handled retries and redirects, unlike the application interceptors added above.
                builder.addNetworkInterceptor(StethoInterceptor())
                // Each connect, read and write gives up after OkHttp's own ten seconds; zero leaves the whole call unbounded
                builder.connectTimeout(10L, TimeUnit.SECONDS)
                builder.readTimeout(10L, TimeUnit.SECONDS)
                builder.writeTimeout(10L, TimeUnit.SECONDS)
                builder.callTimeout(0L, TimeUnit.SECONDS)
                // The return value is ignored and builder itself is built on the next line, so
                // this branch relies on install's effect on builder.
                BackendRoute.install(builder)
                return builder.build() as T
            }
            2 -> {
                // The interceptor is built around the string from roomsUrlProvider. If that
                // provider yields null, the cast to String throws.
                return AuthHeaderInterceptor(component.roomsUrlProvider.get() as String) as T
            }
            3 -> {
                // The ManagerFunctions lookup's result is discarded, and the fixed constant
                // returned does not depend on it. Branches 24, 53 and 60 follow the same shape.
                component.managerFunctionsProvider.get() as ManagerFunctions
                return "https://rooms-api.services.schoolapp.example/" as T
            }
            4 -> {
                // Re-exposes the object from managerProvider. checkNotNullFromProvides throws a
                // NullPointerException if it is null, so a missing ManagerFunctions fails here
                // rather than at first use.
                val manager = component.managerProvider.get() as ManagerFunctions
                Preconditions.checkNotNullFromProvides(manager)
                return manager as T
            }
            // Makes a new instance per call. Only sharing set up by the component lets the
            // ManagerFunctions lookups in other branches see one object.
            5 -> return ManagerFunctions() as T
            6 -> return ProfilerInterceptor() as T
            // Each call builds a new TokenAuthenticator. The AuthRepository it wraps comes from
            // the component, so the component's scoping decides whether all authenticators share
            // one repository.
            7 -> return TokenAuthenticator(component.authRepository.get() as AuthRepository) as T
            // A new DispatchersProvider is created per call, while every other input comes from
            // the component. appVersion is cast to Int, and the cast fails if that provider yields
            // another type.
            8 -> return AuthRepository(
                component.appVersion.get() as Int,
                component.authApi.get() as AuthApi,
                component.userInfoMapperProvider.get() as UserInfoMapper,
                component.authHeaderInterceptor.get() as AuthHeaderInterceptor,
                component.encryptedPrefs.get() as EncryptedPrefs,
                DispatchersProvider()
            ) as T
            9 -> {
                // the school client id ManagerFunctions holds: the shrunk case kept a folded -1, which no backend knows as a client
                return (component.managerFunctionsProvider.get() as ManagerFunctions).getSchoolClientId() as T
            }
            // Retrofit.create returns a proxy implementing AuthApi over the Retrofit from
            // authRetrofitProvider. Branch 80 creates SubscriptionsApi from the same provider.
            10 -> {
                val retrofit = component.authRetrofitProvider.get() as Retrofit
                val authApi = retrofit.create(AuthApi::class.java)
                Preconditions.checkNotNullFromProvides(authApi)
                return authApi as T
            }
            // Builds the client from scratch rather than from the base client. The
            // chuckerInterceptor is added before authHeaderInterceptor, so it sees each request
            // before that interceptor runs. No timeouts are set, so OkHttp's defaults apply.
            11 -> {
                val url = component.authUrlProvider.get() as String
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                val authHeaderInterceptor = component.authHeaderInterceptor.get() as AuthHeaderInterceptor
                val profilerInterceptor = component.profilerInterceptorProvider.get() as ProfilerInterceptor
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                // Retrofit requires the base URL to end in a slash and throws
                // IllegalArgumentException otherwise, so a value from authUrlProvider without one
                // fails at this call.
                val retrofitBuilder = Retrofit.Builder().baseUrl(url).addConverterFactory(gsonConverterFactory)
                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.addInterceptor(chuckerInterceptor)
                clientBuilder.addInterceptor(authHeaderInterceptor)
                BackendRoute.install(clientBuilder)
                return retrofitBuilder.client(clientBuilder.build()).build() as T
            }
            12 -> {
                val prefs = component.encryptedPrefs.get() as EncryptedPrefs
                val defaultUrl = "https://id.learnhub.example/"
                // A stored empty value falls back to the default URL
                var url: String? = prefs.getString("auth_url", defaultUrl)
                // Example: a stored "" for auth_url has length 0, so url becomes null and is then
                // replaced by the default. A stored non-empty string passes both checks unchanged.
                // A null from getString throws at the !! before either check runs.
                if (url!!.length <= 0) {
                    url = null
                }
                if (url == null) {
                    url = defaultUrl
                }
                return url as T
            }
            // EncryptedPrefs is built on the Application taken from the Hilt context module. Many
            // branches read URLs from it, including the auth, chat, socket and badge URLs.
            13 -> return EncryptedPrefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)) as T
            14 -> {
                // Creates a new Gson and converter per call. Every Retrofit in this class reads
                // its converter through component.gsonConverterFactory rather than calling this
                // branch directly.
                return GsonConverterFactory.create(Gson()) as T
            }
            15 -> {
                return InspectorInterceptor() as T
            }
            16 -> return UserInfoMapper() as T
            17 -> {
                // ApiRequestInterceptor and the SchoolPathInterceptor of branch 31 each receive
                // their own new GetCurrentLocaleUseCase.
                return ApiRequestInterceptor(GetCurrentLocaleUseCase()) as T
            }
            18 -> {
                // The context is checked for null first, so a missing application context fails
                // here with a NullPointerException.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The data source and the repository each get a separate LanguagesMapper instance.
                // Only the LanguageCache comes from the component.
                val languageDataSource = LanguageDataSource(context, DispatchersProvider(), LanguagesMapper())
                return LanguageRepository(
                    languageDataSource,
                    LanguagesMapper(),
                    component.languageCacheProvider.get() as LanguageCache
                ) as T
            }
            19 -> return LanguageCache() as T
            20 -> {
                return NetworkStatusHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)) as T
            }
            21 -> {
                val dispatcher = component.ioDispatcherProvider.get() as CoroutineDispatcher
                // SupervisorJob keeps the scope running when one child coroutine fails, instead of
                // cancelling its siblings. The dispatcher from ioDispatcherProvider runs the
                // scope's coroutines. Each call makes a new scope with its own job.
                return CoroutineScope(SupervisorJob().plus(dispatcher)) as T
            }
            22 -> {
                // Dispatchers.IO is a single shared object in kotlinx.coroutines, so this branch
                // returns the same dispatcher on every call.
                val dispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(dispatcher)
                return dispatcher as T
            }
            23 -> {
                return AnalyticsTracker(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                    component.appScopeProvider.get() as CoroutineScope,
                    DispatchersProvider()
                ) as T
            }
            24 -> {
                // As in branch 3, the ManagerFunctions result goes unused and a fixed string is
                // returned.
                component.managerFunctionsProvider.get() as ManagerFunctions
                return "1136KS" as T
            }
            // Branches 25, 42 and 44 return SwitchingFactory objects built on this provider, with
            // the indices 0, 1 and 2.
            25 -> return SwitchingFactory(this, 0) as T
            26 -> {
                // chatSocketClient() is a direct method call on the component, so it runs on every
                // get(). The other inputs, including WardRepository and FeatureFlags, go through
                // provider lookups.
                return ChatThreadRepository(
                    component.chatApi.get() as ChatApi,
                    ChatThreadMapper(),
                    component.chatDaoProvider.get() as ChatDao,
                    component.participantsLoaderProvider.get() as ParticipantsLoader,
                    component.chatStatementsProvider.get() as ChatStatements,
                    component.chatSocketClient(),
                    component.wardRepository.get() as WardRepository,
                    DispatchersProvider(),
                    component.featureFlags.get() as FeatureFlags
                ) as T
            }
            27 -> {
                // Of the branches here, only this one creates an interface from the chatRetrofit
                // provider.
                val retrofit = component.chatRetrofit.get() as Retrofit
                val chatApi = retrofit.create(ChatApi::class.java)
                Preconditions.checkNotNullFromProvides(chatApi)
                return chatApi as T
            }
            28 -> {
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                // If chatUrl yields null, the cast to String throws before Retrofit is built.
                val url = component.chatUrl.get() as String
                // The chat Retrofit and the rooms Retrofit of branch 39 both take their client
                // from sectionsOkHttpClientProvider. Their only difference is the base URL.
                val okHttpClient = component.sectionsOkHttpClientProvider.get() as OkHttpClient
                return Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(gsonConverterFactory)
                    .client(okHttpClient)
                    .build() as T
            }
            29 -> {
                // Passes null as the default, so this branch can return null. The cast to T then
                // succeeds only where T is nullable.
                return (component.encryptedPrefs.get() as EncryptedPrefs).getString("chat_url", null) as T
            }
            30 -> {
                val interceptor = component.apiRequestInterceptor.get() as ApiRequestInterceptor
                val sectionsRequestInterceptor = component.schoolPathInterceptor.get() as SchoolPathInterceptor
                val profilerInterceptor = component.profilerInterceptorProvider.get() as ProfilerInterceptor
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                // Adds ApiRequestInterceptor, then SchoolPathInterceptor, then the
                // chuckerInterceptor on top of the base client's own interceptors. Each
                // interceptor therefore sees the request as the ones before it left it.
                return BackendRoute.install(okHttpClient.newBuilder()
                    .addInterceptor(interceptor)
                    .addInterceptor(sectionsRequestInterceptor)
                    .addInterceptor(chuckerInterceptor))
                    .build() as T
            }
            31 -> {
                return SchoolPathInterceptor(GetCurrentLocaleUseCase()) as T
            }
            32 -> {
                // Obtains ChatDao from the messages database and checks it for null before
                // returning it. Branches 34 and 35 read ParticipantsLoader and ChatStatements from
                // the same database provider.
                val dataBase = component.messagesListDb.get() as MessagesListDB
                val chatDao = dataBase.chatDao()
                Preconditions.checkNotNullFromProvides(chatDao)
                return chatDao as T
            }
            33 -> {
                val context: Context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                val applicationContext = context.applicationContext
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when a
                // schema version change has no migration. In that case the stored chat data is
                // lost instead of the open failing.
                return Room.databaseBuilder(applicationContext, MessagesListDB::class.java, "messages_list.db")
                    .fallbackToDestructiveMigration()
                    .build() as T
            }
            34 -> {
                val dataBase = component.messagesListDb.get() as MessagesListDB
                val participantsLoader = dataBase.participantsLoader()
                Preconditions.checkNotNullFromProvides(participantsLoader)
                return participantsLoader as T
            }
            35 -> {
                val dataBase = component.messagesListDb.get() as MessagesListDB
                val chatStatements = dataBase.chatStatements()
                Preconditions.checkNotNullFromProvides(chatStatements)
                return chatStatements as T
            }
            36 -> {
                val prefs = component.encryptedPrefs.get() as EncryptedPrefs
                // The ws_chat_url read always runs first, because it is evaluated as the argument.
                // Its value, which may be null, serves as the default for graphql_websockets_url.
                return prefs.getString("graphql_websockets_url", prefs.getString("ws_chat_url", null)) as T
            }
            37 -> {
                // All five inputs come from the component. RoomsApi is the only network interface
                // among them, and appVersion must be an Int.
                return WardRepository(
                    component.appVersion.get() as Int,
                    component.roomsApiProvider.get() as RoomsApi,
                    component.roomsMapperProvider.get() as RoomsMapper,
                    component.apiRequestInterceptor.get() as ApiRequestInterceptor,
                    component.encryptedPrefs.get() as EncryptedPrefs
                ) as T
            }
            38 -> {
                // The Retrofit from roomsRetrofit also backs StreamsApi, ClassesApi and
                // ClassInfoService in branches 43, 62 and 63.
                val retrofit = component.roomsRetrofit.get() as Retrofit
                val roomsApi = retrofit.create(RoomsApi::class.java)
                Preconditions.checkNotNullFromProvides(roomsApi)
                return roomsApi as T
            }
            39 -> {
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                val url = component.roomsUrlProvider.get() as String
                val okHttpClient = component.sectionsOkHttpClientProvider.get() as OkHttpClient
                return Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(gsonConverterFactory)
                    .client(okHttpClient)
                    .build() as T
            }
            40 -> return RoomsMapper() as T
            41 -> return FeatureFlags(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)) as T
            42 -> return SwitchingFactory(this, 1) as T
            43 -> {
                val retrofit = component.roomsRetrofit.get() as Retrofit
                val streamsApi = retrofit.create(StreamsApi::class.java)
                Preconditions.checkNotNullFromProvides(streamsApi)
                return streamsApi as T
            }
            44 -> return SwitchingFactory(this, 2) as T
            45 -> {
                val badgeRepository = component.badgeRepositoryProvider.get() as BadgeRepository
                // The controller only wraps the BadgeRepository obtained from the component.
                return BadgeSocketController(badgeRepository) as T
            }
            46 -> {
                // badgesUrlProvider is read three times, badgesOkHttpClientProvider twice and
                // authRepository twice, instead of reusing one value each. Whether the connector,
                // the socket factory and the repository see the same objects depends on how the
                // component scopes those providers.
                val url = component.badgesUrlProvider.get() as String
                val okHttpClient = component.badgesOkHttpClientProvider.get() as OkHttpClient
                val connectorAuthRepository = component.authRepository.get() as AuthRepository
                val connector = BadgeConnector(url, okHttpClient, connectorAuthRepository)
                val authRepository = component.authRepository.get() as AuthRepository
                val configId = component.appVersion.get() as Int
                val socketUrl = component.badgesUrlProvider.get() as String
                val socketOkHttpClient = component.badgesOkHttpClientProvider.get() as OkHttpClient
                val badgesWebSocketFactory = BadgesWebSocketFactory(socketUrl, socketOkHttpClient)
                // AttachmentsHelper is referenced as an object rather than constructed, so every
                // repository built here receives that same object.
                val mapper = AttachmentsHelper
                val badgesUrl = component.badgesUrlProvider.get() as String
                // The Int from appVersion is passed as configId, the first constructor argument.
                return BadgeRepositoryImpl(
                    configId,
                    connector,
                    badgesWebSocketFactory,
                    authRepository,
                    mapper,
                    badgesUrl
                ) as T
            }
            47 -> {
                val prefs = component.encryptedPrefs.get() as EncryptedPrefs
                val defaultUrl = "https://YOUR_APPSYNC_API_ID.appsync-api.us-east-1.amazonaws.com/graphql"
                // A stored empty value falls back to the default URL
                var url: String? = prefs.getString("badges_url", defaultUrl)
                // Works the same way as the auth_url branch: a stored "" for badges_url has length
                // 0 and falls through to the default, while a non-empty stored value is kept. A
                // null from getString throws at the !!.
                if (url!!.length <= 0) {
                    url = null
                }
                if (url == null) {
                    url = defaultUrl
                }
                return url as T
            }
            48 -> {
                val authRepository = component.authRepository.get() as AuthRepository
                // A new AuthInterceptor is built per call around the component's AuthRepository.
                val badgesInterceptor = AuthInterceptor(authRepository)
                val profilerInterceptor = component.profilerInterceptorProvider.get() as ProfilerInterceptor
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                val builder = OkHttpClient.Builder()
                // The tracing interceptor is added before the AuthInterceptor, so it sees each
                // request first. HostnameCheck(1) replaces OkHttp's default hostname verifier for
                // this client only.
                builder.addTracingInterceptor()
                builder.hostnameVerifier(HostnameCheck(1))
                builder.addInterceptor(badgesInterceptor)
                // install receives the builder after the verifier and both interceptors are set,
                // and its return is ignored, as in branch 1.
                BackendRoute.install(builder)
                return builder.build() as T
            }
            49 -> {
                // Returns a fixed string with no lookups, unlike the constant branches that first
                // fetch ManagerFunctions.
                return "3.28.0" as T
            }
            50 -> {
                // schoolDataSource() is called on the component on each get(). The store, the app
                // scope and the SchoolPathInterceptor come through providers.
                return LiveFeedRepository(
                    component.schoolDataSource(),
                    component.liveFeedStore.get() as LiveFeedStore,
                    component.appScopeProvider.get() as CoroutineScope,
                    component.schoolPathInterceptor.get() as SchoolPathInterceptor
                ) as T
            }
            51 -> {
                // Builds the store's remote side from OrganizationApi created on
                // component.retrofit. Branches 70 and 74 create GroupsApi and DocumentService on
                // that same Retrofit.
                val retrofit = component.retrofit.get() as Retrofit
                val organizationApi = retrofit.create(OrganizationApi::class.java)
                Preconditions.checkNotNullFromProvides(organizationApi)
                val remoteRepository = RemoteOrganizationRepository(organizationApi, OrganizationMapper())
                val schoolDao = component.schoolDaoProvider.get() as SchoolDao
                val mapper = SchoolRoomDataMapper()
                val schoolCache = component.schoolCacheProvider.get() as SchoolCache
                val schoolPreferences = component.schoolPreferencesProvider.get() as SchoolPreferences
                // The local side combines SchoolDao, a new SchoolRoomDataMapper, SchoolCache and
                // SchoolPreferences. Both repositories are new per call, while their inputs come
                // from the component.
                val localRepository = LocalOrganizationRepository(schoolDao, mapper, schoolCache, schoolPreferences)
                return LiveFeedStore(remoteRepository, localRepository) as T
            }
            52 -> {
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                // Same construction as branches 28 and 39, differing only in that the URL comes
                // from apiUrlProvider and the client from apiOkHttpClientProvider.
                val url = component.apiUrlProvider.get() as String
                val okHttpClient = component.apiOkHttpClientProvider.get() as OkHttpClient
                return Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(gsonConverterFactory)
                    .client(okHttpClient)
                    .build() as T
            }
            53 -> {
                component.managerFunctionsProvider.get() as ManagerFunctions
                // As in branch 3, the ManagerFunctions result is discarded before a fixed string
                // is returned.
                return "https://schoolapp.example/api/" as T
            }
            54 -> {
                // Same as branch 30 minus ApiRequestInterceptor: the base client gains
                // SchoolPathInterceptor, then the chuckerInterceptor.
                val sectionsRequestInterceptor = component.schoolPathInterceptor.get() as SchoolPathInterceptor
                val profilerInterceptor = component.profilerInterceptorProvider.get() as ProfilerInterceptor
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                return BackendRoute.install(okHttpClient.newBuilder()
                    .addInterceptor(sectionsRequestInterceptor)
                    .addInterceptor(chuckerInterceptor))
                    .build() as T
            }
            55 -> {
                val db = component.blackHatDb.get() as BlackHatDb
                // Obtains SchoolDao from blackhat_db. Branches 67 and 68 read the filter and
                // notification-group DAOs from the same database provider.
                val schoolDao = db.schoolDao()
                Preconditions.checkNotNullFromProvides(schoolDao)
                return schoolDao as T
            }
            56 -> {
                val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                // Passes the Application itself, whereas branch 33 calls applicationContext first.
                // The destructive fallback likewise wipes blackhat_db tables on a version change
                // that has no migration.
                return Room.databaseBuilder(application, BlackHatDb::class.java, "blackhat_db")
                    .fallbackToDestructiveMigration()
                    .build() as T
            }
            57 -> return SchoolCache() as T
            // The SharedPreferences from component.securePreferences is handed to
            // SchoolPreferencesImpl, and the cast fails if that provider yields anything else.
            58 -> return SchoolPreferencesImpl(component.securePreferences.get() as SharedPreferences) as T
            59 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // Gets or creates the master key from MasterKeyStore, then encrypts preference
                // names with AES256_SIV and values with AES256_GCM. SIV is deterministic, so the
                // same name always encrypts to the same stored key and can be looked up again on
                // each read.
                val preferences = SecurePreferences.create(
                    MasterKeyStore.getOrCreate(MasterKeyStore.AES256_GCM_SPEC),
                    context,
                    KeyScheme.AES256_SIV,
                    ValueScheme.AES256_GCM
                )
                return preferences as T
            }
            60 -> {
                // As in branch 3, the ManagerFunctions result is unused and a fixed Long is
                // returned.
                component.managerFunctionsProvider.get() as ManagerFunctions
                return 3851L as T
            }
            61 -> {
                // Built here as a plain object from six component inputs, including the scope from
                // appScopeProvider, FeatureFlags and EncryptedPrefs.
                return ClassesViewModel(
                    component.apiRequestInterceptor.get() as ApiRequestInterceptor,
                    component.classesApiProvider.get() as ClassesApi,
                    ClassInfoMapper(),
                    component.appScopeProvider.get() as CoroutineScope,
                    component.featureFlags.get() as FeatureFlags,
                    component.encryptedPrefs.get() as EncryptedPrefs
                ) as T
            }
            62 -> {
                val retrofit = component.roomsRetrofit.get() as Retrofit
                val classesApi = retrofit.create(ClassesApi::class.java)
                Preconditions.checkNotNullFromProvides(classesApi)
                return classesApi as T
            }
            63 -> {
                // Same pattern as branch 62: ClassInfoService is created on the Retrofit from
                // roomsRetrofit and checked for null.
                val retrofit = component.roomsRetrofit.get() as Retrofit
                val classInfoService = retrofit.create(ClassInfoService::class.java)
                Preconditions.checkNotNullFromProvides(classInfoService)
                return classInfoService as T
            }
            64 -> return PermissionDialogViewModel(component.encryptedPrefs.get() as EncryptedPrefs) as T
            65 -> {
                // NotificationRepository is built inline from GroupsApi and
                // BrandRepositoryHolder(17), so each use case gets its own. The group repository
                // comes from mainNotificationGroupRepository.
                return NotificationGroupsUseCase(
                    component.mainNotificationGroupRepository.get() as NotificationGroupRepository,
                    NotificationRepository(component.groupsApiProvider.get() as GroupsApi, BrandRepositoryHolder(17))
                ) as T
            }
            66 -> {
                // Takes the filter and notification-group DAOs from the component, a new
                // RoomMapper, and a SharedPreferenceStore wrapping the SharedPreferences from
                // securePreferences. The state cache comes from mainNotificationStateCache.
                return NotificationGroupRepositoryImpl(
                    component.deviceDaoProvider.get() as FilterDao,
                    component.notificationGroupDaoProvider.get() as NotificationGroupsDao,
                    RoomMapper(),
                    SharedPreferenceStore(component.securePreferences.get() as SharedPreferences),
                    component.mainNotificationStateCache.get() as NotificationStateCache
                ) as T
            }
            67 -> {
                val blackHatDb = component.blackHatDb.get() as BlackHatDb
                // Read with filterDao() and held as deviceDao. Branch 66 takes it from
                // deviceDaoProvider as a FilterDao.
                val deviceDao = blackHatDb.filterDao()
                Preconditions.checkNotNullFromProvides(deviceDao)
                return deviceDao as T
            }
            68 -> {
                val db = component.blackHatDb.get() as BlackHatDb
                val notificationGroupDao = db.notificationGroupDao()
                Preconditions.checkNotNullFromProvides(notificationGroupDao)
                return notificationGroupDao as T
            }
            69 -> return NotificationStateCache() as T
            70 -> {
                val retrofit = component.retrofit.get() as Retrofit
                val groupsApi = retrofit.create(GroupsApi::class.java)
                Preconditions.checkNotNullFromProvides(groupsApi)
                return groupsApi as T
            }
            71 -> {
                // InodeService is created on the Retrofit from filesRetrofit, unlike
                // DocumentService in branch 74, which uses component.retrofit.
                val retrofit = component.filesRetrofit.get() as Retrofit
                val inodeService = retrofit.create(InodeService::class.java)
                Preconditions.checkNotNullFromProvides(inodeService)
                return inodeService as T
            }
            72 -> {
                val url = component.filesUrlProvider.get() as String
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                // Uses the base okHttpClient unchanged, so this Retrofit adds none of the request,
                // school path or chuckerInterceptor interceptors that the other clients append.
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                return Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(gsonConverterFactory)
                    .client(okHttpClient)
                    .build() as T
            }
            // A fixed string returned with no ManagerFunctions lookup.
            73 -> return "https://files-api.services.schoolapp.example/" as T
            74 -> {
                val retrofit = component.retrofit.get() as Retrofit
                val documentService = retrofit.create(DocumentService::class.java)
                Preconditions.checkNotNullFromProvides(documentService)
                return documentService as T
            }
            75 -> {
                // Delegates to FormsNetworkModule.provideFormsApi, passing the module instance
                // held by the component, the converter, the client from apiOkHttpClientProvider
                // and EncryptedPrefs.
                return FormsNetworkModule.provideFormsApi(
                    component.formsNetworkModule,
                    component.gsonConverterFactory.get() as GsonConverterFactory,
                    component.apiOkHttpClientProvider.get() as OkHttpClient,
                    component.encryptedPrefs.get() as EncryptedPrefs
                ) as T
            }
            76 -> {
                return FormsMemoryCache() as T
            }
            77 -> {
                // Builds the chain FormsRepository, then FormRepository, then FormsPageUseCase,
                // then FormsSearchState. FormsApi is read twice, once for each repository.
                // FormMapper serves FormRepository, while FormsMapper serves FormsRepository and,
                // as a separate new instance, FormsSearchState.
                val schoolDataSource = component.schoolDataSource()
                val formsApi = component.formsApi.get() as FormsApi
                val coreModule = FormMapper()
                val pageFormsApi = component.formsApi.get() as FormsApi
                val pageCoreModule = FormsMapper()
                val formsPageUseCase = FormsRepository(pageFormsApi, pageCoreModule)
                // The cache from formsLocalSource is passed to FormRepository as its cached
                // source, alongside the page repository built just above.
                val formsMemoryCache = component.formsLocalSource.get() as FormsMemoryCache
                val cachedFormsSource = formsMemoryCache
                val formsRepository = FormRepository(formsApi, coreModule, formsPageUseCase, cachedFormsSource)
                // currentSchoolUseCase() is a method call on the component, evaluated on each
                // get().
                val currentSchoolUseCase = component.currentSchoolUseCase()
                val formsInteractor = FormsPageUseCase(currentSchoolUseCase, formsRepository, GetCurrentLocaleUseCase())
                return FormsSearchState(formsInteractor, FormsMapper()) as T
            }
            // Combines the SubscriptionDataSource and SubscriptionCacheStore providers. Branch 81
            // builds a SubscriptionCacheStore.
            78 -> return MessageRepository(
                component.subscriptionDataSourceProvider.get() as SubscriptionDataSource,
                component.subscriptionCacheStoreProvider.get() as SubscriptionCacheStore
            ) as T
            // Each call pairs the component's SubscriptionsApi with a new OrganizationMapper.
            79 -> return SubscriptionRepository(
                component.subscriptionsApiProvider.get() as SubscriptionsApi,
                OrganizationMapper()
            ) as T
            80 -> {
                // SubscriptionsApi is created on the Retrofit from authRetrofitProvider, the same
                // provider branch 10 uses for AuthApi.
                val retrofit = component.authRetrofitProvider.get() as Retrofit
                val subscriptionsApi = retrofit.create(SubscriptionsApi::class.java)
                Preconditions.checkNotNullFromProvides(subscriptionsApi)
                return subscriptionsApi as T
            }
            // The cache store wraps the memory cache from subscriptionMemoryCacheProvider. Branch
            // 82 builds a new SubscriptionMemoryCache each time it runs.
            81 -> return SubscriptionCacheStore(component.subscriptionMemoryCacheProvider.get() as SubscriptionMemoryCache) as T
            82 -> return SubscriptionMemoryCache() as T
            else -> throw AssertionError(id)
        }
    }

    /**
     * Assigns the constructor arguments to the two val fields. Kotlin accepts a val without an
     * initializer when an init block assigns it exactly once.
     */
    init {
        component = component2
        id = i
    }
}
