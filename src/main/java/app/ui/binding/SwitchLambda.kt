/*
 * Packs many small zero-argument actions into one Function0, picking the behaviour from the
 * integer passed as k. invoke dispatches on switchingField to run, create, describe, getOwner or
 * migrate, or handles cases 20 and 26 and any unlisted value inline. Each branch casts target to
 * the one type it expects, so k and target must be paired to match or the cast throws
 * ClassCastException. The actions clear selections, build paging sources and store them on their
 * factories, resolve parent fragments, move files, format log and user agent strings, classify the
 * device and estimate the process start time.
 */
package app.ui.binding

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModelStoreOwner
import app.common.CommonRepository
import app.coroutines.resume.ZalteTecSource
import app.coroutines.suspend.EldaNixSource
import app.coroutines2.LiveFeedListUseCase
import app.device.DeviceType
import documents2.DocumentsPlaceholder
import app.events.usecases.EventsUseCase
import app.events3.EventsPagingSource
import app.features.FeatureScope
import app.feed.FeedRepository
import app.files.existsSafe
import app.files.listFilesSafe
import app.files.mkdirsSafe
import app.files.safeCall
import app.flows.MenuFlow
import app.forms2.FormsPagingSource
import app.media.livefeed.LiveFeedPagingSource
import section.dining.SectionDiningSource
import app.ndk.NdkCrashReports
import news.paging.NewsArticlePagingSource
import app.news.section.ResumeMarker
import app.query.NotificationsSourceHolder
import app.sdk.LogCategory
import app.sdk.LogLevel
import app.sdk.SdkCore
import app.sdkfeatures.CoreContext
import app.sdkfeatures.FileLogMessage
import app.session2.PageSource
import app.staff.StaffPagingSource
import app.startup.ProcessStart
import app.streams.StreamPagingSource
import app.transfer.PendingFileCall
import app.transfer.RunnableHolder
import app.units.DecimalUnit
import app.useragent.DatadogConfig
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.media.dining.ui.DiningViewModel
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.events.ui.EventsViewModel
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.sytalix.ui.FormsV2ListViewModel
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.media.livefeed.ui.LiveFeedViewModel
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.news.ui.NewsViewModel
import com.branelor.media.notifications.ui.NotificationsViewModel
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.media.staff.ui.StaffViewModel
import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import com.branelor.pbis.behavior.StudentOverviewFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

class SwitchLambda(k: Int, target: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every value from 0 to 28 has its own branch in invoke; any other value, including negatives,
     * reaches the process start time branch.
     */
    val switchingField = k
    /**
     * Read only through casts, so its runtime type decides whether the branch chosen by
     * switchingField succeeds.
     */
    val target = target

    override fun invoke(): Any? {
        when (switchingField) {
            // run returns nothing, so Unit is returned explicitly; 23 reaches run's else branch
            // and counts down a latch.
            0, 2, 4, 6, 8, 11, 12, 13, 17, 19, 23 -> {
                run()
                return Unit
            }
            // 18 is the value that reaches create's else branch for StreamsViewModel.
            1, 3, 5, 7, 9, 10, 14, 18 -> return create()
            // 28 falls to describe's else branch, which formats an SdkCore name.
            21, 22, 27, 28 -> return describe()
            // 16 takes getOwner's else branch for StudentOverviewFragment.
            15, 16 -> return getOwner()
            // 25 takes migrate's else branch, which runs a PendingFileCall.
            24, 25 -> return migrate()
            20 -> {
                val core = target as CoreContext
                // The logger is read before fetchState runs and is what gets wrapped in the
                // returned DecimalUnit.
                val internalLogger = core.internalLogger
                core.fetchState()
                return DecimalUnit(internalLogger)
            }
            26 -> {
                val context = target as Context
                val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                // Any one of the television UI mode, the leanback feature or the TV feature
                // classes the device as TV before model checks are made.
                val isTv = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                        context.packageManager.hasSystemFeature("android.software.leanback") ||
                        context.packageManager.hasSystemFeature("com.google.android.tv")
                val deviceType: DeviceType = if (isTv) {
                    DeviceType.TV
                } else {
                    // Lowercasing with Locale.US keeps the substring matches below independent of
                    // the device language.
                    val lowercase = Build.MODEL.lowercase(Locale.US)
                    // A model name containing "tablet" or "sm-t" is enough; otherwise the smallest
                    // width must reach 800dp, so a 720dp device with a plain model name is not a
                    // tablet.
                    val isTablet = lowercase.contains("tablet") || lowercase.contains("sm-t") ||
                            context.resources.configuration.smallestScreenWidthDp >= 800
                    if (isTablet) {
                        DeviceType.TABLET
                    } else if (lowercase.contains("phone") || (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.phoneType != 0) {
                        DeviceType.MOBILE
                    } else {
                        DeviceType.OTHER
                    }
                }
                return deviceType
            }
            else -> {
                // Process start time in nanoTime units
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Process.getStartElapsedRealtime needs API 24, hence the version check; the
                    // millisecond age is turned into nanoseconds and subtracted from nanoTime.
                    val elapsedSinceStart = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
                    // For example, realtime 50000 ms and start 48000 ms give 2000 ms, so nanoTime
                    // 9000000000 yields 7000000000 as the start.
                    System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(elapsedSinceStart)
                } else {
                    // Older versions fall back to a value stored in ProcessStart.
                    ProcessStart.initNanos
                }
            }
        }
    }

    fun run() {
        when (switchingField) {
            0 -> {
                val fragment = target as DiningFragment
                // Cases 0, 2, 6, 8 and 13 all pass null to their view model's selection method to
                // clear the current choice.
                fragment.diningViewModel.selectItem(null)
            }
            2 -> {
                (target as EventsFragment).eventsViewModel.selectEvent(null)
            }
            4 -> {
                val fragment = target as FormV2DetailsFragment
                // The view model reloads before navigateUp pops this screen from the back stack.
                fragment.viewModel.reload()
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            6 -> {
                (target as LiveFeedFragment).liveFeedViewModel.selectFilter(null)
            }
            8 -> {
                (target as NewsFragment).newsViewModel.selectNewsById(null)
            }
            11 -> {
                val editor = (target as NotificationsSettingsFragment).viewModel.preferencesStore.preferences.edit()
                // Cases 11 and 12 set the same key to true from two different settings screens.
                editor.putBoolean("configure_settings_seen", true)
                editor.apply()
            }
            12 -> {
                val editor = (target as SettingsFragment).settingsViewModel.preferencesStore.preferences.edit()
                editor.putBoolean("configure_settings_seen", true)
                editor.apply()
            }
            13 -> {
                (target as StaffFragment).staffViewModel.selectNewsById(null)
            }
            17 -> {
                val fragment = target as StreamsFragment
                // On API 33 and later the runtime notification permission is requested; earlier
                // versions open the app's notification settings screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.openLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API 26 the package goes in the platform's app package extra; below
                        // that the settings screen reads the package and uid extras.
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName())
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("app_package", fragment.requireContext().getPackageName())
                        intent.putExtra("app_uid", fragment.requireContext().getApplicationInfo().uid)
                    }
                    fragment.pickLauncher.launch(intent)
                }
            }
            19 -> {
                val dialog = target as SelectionBottomSheetDialog
                // A null selection is applied as an empty list, so the dialog still applies a
                // selection.
                dialog.listViewModel.applySelection((dialog.listViewModel.selectedItems.value as List<*>?) ?: emptyList<Any?>())
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }

    fun create(): PageSource {
        return when (switchingField) {
            1 -> {
                // Case 1 publishes its source through the factory's sourceFlow, while most other
                // cases assign it to the factory's pagingSource field.
                val proxy = (target as DiningViewModel).diningDataSourceFactory
                val eldaNixSource = EldaNixSource(proxy.source as SectionDiningSource, proxy.id as Long?)
                (proxy.sourceFlow as MenuFlow).setValue(eldaNixSource)
                eldaNixSource
            }
            3 -> {
                val proxy = (target as EventsViewModel).eventsDataSourceFactory
                val eventsPagingSource = EventsPagingSource(
                    proxy.eventsUseCase as EventsUseCase,
                    proxy.documentsPlaceholder as DocumentsPlaceholder,
                    proxy.query as String?,
                    proxy.id as Long?
                )
                proxy.pagingSource = eventsPagingSource
                eventsPagingSource
            }
            5 -> {
                val proxy = (target as FormsV2ListViewModel).formsDataSourceFactory
                val formsPagingSource = FormsPagingSource(
                    proxy.repository,
                    proxy.commonRepository,
                    proxy.query
                )
                proxy.pagingSource = formsPagingSource
                formsPagingSource
            }
            7 -> {
                val proxy = (target as LiveFeedViewModel).liveFeedDataSourceFactory
                val liveFeedPagingSource = LiveFeedPagingSource(
                    proxy.useCase as LiveFeedListUseCase,
                    proxy.repository as FeedRepository,
                    proxy.id as Long?
                )
                proxy.pagingSource = liveFeedPagingSource
                liveFeedPagingSource
            }
            9 -> {
                val proxy = (target as NewsViewModel).newsDataSourceFactory
                val newsArticlePagingSource = NewsArticlePagingSource(
                    proxy.source as ResumeMarker,
                    proxy.commonRepository as CommonRepository,
                    proxy.id as Long?
                )
                proxy.pagingSource = newsArticlePagingSource
                newsArticlePagingSource
            }
            10 -> {
                val proxy = (target as NotificationsViewModel).notificationsDataSourceFactory
                // This source is returned without being stored anywhere on the factory.
                ZalteTecSource(proxy.source as NotificationsSourceHolder)
            }
            14 -> {
                val proxy = (target as StaffViewModel).staffDataSourceFactory
                val staffPagingSource = StaffPagingSource(
                    proxy.commonRepository,
                    proxy.mapper,
                    proxy.provider,
                    proxy.id,
                    proxy.query
                )
                proxy.pagingSource = staffPagingSource
                staffPagingSource
            }
            else -> {
                val model = target as StreamsViewModel
                // prepareSource runs first, so the factory read next reflects whatever it sets up.
                model.prepareSource()
                val proxy = model.dataSourceFactory
                val streamPagingSource = StreamPagingSource(
                    proxy.repository,
                    proxy.getClassworkUseCase,
                    proxy.client,
                    proxy.listType
                )
                proxy.pagingSource = streamPagingSource
                streamPagingSource
            }
        }
    }

    fun getOwner(): ViewModelStoreOwner {
        return when (switchingField) {
            // requireParentFragment throws IllegalStateException when the fragment has no parent,
            // so both cases need a nested fragment.
            15 -> (target as BehaviorActivityLogFragment).requireParentFragment()
            else -> (target as StudentOverviewFragment).requireParentFragment()
        }
    }

    fun migrate(): Boolean? {
        when (switchingField) {
            24 -> {
                val holder = target as RunnableHolder
                val fileMover = holder.fileMover
                val srcDir = holder.srcDir
                val destDir = holder.destDir
                val internalLogger = fileMover.internalLogger
                // A missing source directory means nothing to move and counts as success, logged
                // only at INFO.
                if (!srcDir.existsSafe(internalLogger)) {
                    fileMover.internalLogger.log(LogLevel.INFO, LogCategory.MAINTAINER, FileLogMessage(srcDir, 8))
                    return true
                }
                // safeCall returns its default of false when the check fails, so an unreadable
                // source is treated as not a directory and the move stops.
                if (!srcDir.safeCall(false, internalLogger) { it.isDirectory }) {
                    fileMover.internalLogger.log(
                        LogLevel.ERROR,
                        listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                        FileLogMessage(srcDir, 9)
                    )
                    return false
                }
                // A missing destination is created; an existing one must be a directory, otherwise
                // the move fails without touching any file.
                if (!destDir.existsSafe(internalLogger)) {
                    if (!destDir.mkdirsSafe(internalLogger)) {
                        fileMover.internalLogger.log(
                            LogLevel.ERROR,
                            listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                            FileLogMessage(destDir, 10)
                        )
                        return false
                    }
                } else if (!destDir.safeCall(false, internalLogger) { it.isDirectory }) {
                    fileMover.internalLogger.log(
                        LogLevel.ERROR,
                        listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                        FileLogMessage(destDir, 11)
                    )
                    return false
                }
                // A null listing is treated as empty, so the move then reports success with
                // nothing moved.
                val files = srcDir.listFilesSafe(internalLogger) ?: arrayOf<File>()
                for (file in files) {
                    val destFile = File(destDir, file.name)
                    // Each file keeps its name in the destination; the first failed rename returns
                    // false, leaving files already moved in the destination and the rest still in
                    // the source.
                    if (!file.safeCall(false, internalLogger) { it.renameTo(destFile) }) {
                        return false
                    }
                }
                return true
            }
            else -> {
                val call = target as PendingFileCall
                // Case 25 just runs the stored action on its stored input and returns its result.
                return call.action.execute(call.input)
            }
        }
    }

    fun describe(): String {
        when (switchingField) {
            21 -> {
                // Locale.US keeps the formatting independent of the device locale.
                return "Feature \"%s\" has no event receiver registered, ignoring event."
                    .format(Locale.US, (target as FeatureScope).feature.name)
            }
            22 -> {
                val config = target as DatadogConfig
                var httpAgent = System.getProperty("http.agent")
                // keeps only tab and printable ASCII characters
                httpAgent = httpAgent?.filter { char -> (char in ' '..'~') || char == '\t' }
                val finalAgent = if (httpAgent == null) "" else httpAgent
                // A property that is missing, or left blank after filtering, is replaced by an
                // agent string built from the SDK version and the device details in the RUM
                // configuration.
                if (finalAgent.isBlank()) {
                    val osVersion = config.rumConfig.osVersion
                    val deviceModel = config.rumConfig.deviceModel
                    val buildId = config.rumConfig.deviceBuildId
                    return "Datadog/${config.sdkVersion} (Linux; U; Android $osVersion; $deviceModel Build/$buildId)"
                } else {
                    return finalAgent
                }
            }
            27 -> {
                // Uses the absolute path so the message names the exact report file.
                return "Unable to clear the NDK crash report file: " + (target as NdkCrashReports).reportFile.absolutePath
            }
            else -> {
                return "No RumMonitor for the SDK instance with name %s found, returning no-op implementation."
                    .format(Locale.US, (target as SdkCore).name)
            }
        }
    }
}
