/*
 * Wraps an Android Context together with an integer variant, and serves as a loader factory, an
 * auth token interceptor and a y3_2 supplier. The variant decides which loader buildLoader
 * returns. c() reads the hermetic flag override file once per process under a class-wide lock and
 * keeps the result in n3_2.C for every later caller. The other instance methods query the package
 * manager, resources and binder caller, or log bind events through the measurement logger. All of
 * them need context set, so only instances built by the two- or three-argument constructors can
 * use them.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.StrictMode
import android.util.Log

import util.HashCombiner

import com.bumptech.glide.module.GlideModule
import com.facebook.stetho.R
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2

import tracking.EventLogger
import tracking.MeasurementHost

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.util.HashMap
import java.util.Locale

import app.attachments2.AuthRepository
import app.attachments2.AuthTokenInterceptor
import app.attachments2.GetSubscriptionsUseCase
import app.attachments2.LoaderFactory
import app.attachments2.LoaderRegistry
import app.attachments2.ResourceLoader

import builders.GrowableList
import checks.FragmentViewModelProvider
import common.ResultUtils
import containers.CallbackRegistry
import locale.LocaleFrameworkDTO
import localization.LocaleListWrapper
import platform.CheckBindingAdapters
import res.Styleables

class AppContext : LoaderFactory, AuthTokenInterceptor, y3_2<Any> {

    /**
     * Defaults to 12, which buildLoader sends to its else branch and so returns
     * GetSubscriptionsUseCase(context, 2).
     */
    @JvmField
    var variant: Int = 12

    /**
     * The no-argument and Int constructors leave this unset, so any method that reads it on such
     * an instance throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Variants 3–5 pass this object as the ResourceLoader delegate, 7 and 8 take a delegate from
     * the registry, and 6, 9 and every other value choose GetSubscriptionsUseCase with mode 0, 1
     * or 2; for example forContext (variant 0) falls through to mode 2.
     */
    override fun buildLoader(registry: LoaderRegistry): AuthRepository {
        return when (variant) {
            3, 4, 5 -> ResourceLoader(context, this)
            6 -> GetSubscriptionsUseCase(context, 0)
            // javaObjectType yields java.lang.Integer rather than primitive int, so the registry
            // is queried with the boxed key class.
            7 -> ResourceLoader(context, registry.loaderFor(Int::class.javaObjectType, AssetFileDescriptor::class.java))
            8 -> ResourceLoader(context, registry.loaderFor(Int::class.javaObjectType, InputStream::class.java))
            9 -> GetSubscriptionsUseCase(context, 1)
            else -> GetSubscriptionsUseCase(context, 2)
        }
    }

    constructor()

    constructor(context: Context, variant: Int) {
        this.variant = variant
        // Only variant 15 passes the context through FragmentViewModelProvider.checkNotNull before
        // it is stored; the three-argument constructor skips this step for every variant.
        if (variant == 15) FragmentViewModelProvider.checkNotNull(context)
        this.context = context
    }

    constructor(context: Context, variant: Int, ignored: Int) {
        this.variant = variant
        this.context = context
    }

    /**
     * The argument is discarded and context stays unset, exactly as with the no-argument
     * constructor.
     */
    constructor(ignored: Int) : this()

    override fun c(): Any {
        var context = context
        t3_2.f
        // Locking on the n3_2 class makes concurrent first callers wait, so the file is parsed at
        // most once and every caller receives the same stored object.
        return synchronized(n3_2::class.java) {
            n3_2.C ?: run {
                val type = Build.TYPE
                val tags = Build.TAGS
                // Hermetic overrides are only read on debuggable builds signed with dev or test keys.
                val overrides: w3_2<*> = if (type != "eng" && type != "userdebug" ||
                    !tags.contains("dev-keys") && !tags.contains("test-keys")) {
                    // A build with TYPE "user", or one signed with release-keys, yields v3_2.C;
                    // that value is cached as well, so the file is never read on that device.
                    v3_2.C
                } else {
                    h3_2.a
                    // From API 24 the directory is resolved in device-protected storage, which
                    // stays readable before the user first unlocks the device.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage) {
                        context = context.createDeviceProtectedStorageContext()
                    }
                    // Disk reads and writes are allowed only for this block; the policy captured
                    // here is restored in finally, even when parsing throws.
                    val policy = StrictMode.allowThreadDiskReads()
                    try {
                        StrictMode.allowThreadDiskWrites()
                        val overridesFile: w3_2<*> = run {
                            val file = try {
                                // A RuntimeException while resolving the data directory is logged
                                // and yields v3_2.C instead of failing the call; a file that does
                                // not exist does the same.
                                File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt")
                            } catch (e: RuntimeException) {
                                Log.e("HermeticFileOverrides", "no data dir", e)
                                return@run v3_2.C
                            }
                            if (file.exists()) x3_2(file) else v3_2.C
                        }
                        if (!overridesFile.b()) {
                            v3_2.C
                        } else {
                            val file = overridesFile.a() as File
                            try {
                                val parsed = BufferedReader(InputStreamReader(FileInputStream(file))).use { reader ->
                                    val flagsByPackage = CallbackRegistry<String, CallbackRegistry<String, String>>()
                                    val decodedValues = HashMap<String, String>()
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        // Each line must read "package flag value"; the limit of 3
                                        // keeps spaces inside the value, so "p my%20flag a b"
                                        // gives flag "my flag" and value "a b", while an empty or
                                        // two-word line is logged and skipped.
                                        val parts = line.split(" ", limit = 3)
                                        if (parts.size != 3) {
                                            Log.e("HermeticFileOverrides", "Invalid: $line")
                                            continue
                                        }
                                        val packageName = String(parts[0].toCharArray())
                                        val flagName = Uri.decode(String(parts[1].toCharArray()))
                                        // Decoded values are cached when short or when decoding left them unchanged.
                                        val value = decodedValues[parts[2]] ?: run {
                                            val raw = String(parts[2].toCharArray())
                                            val decoded = Uri.decode(raw)
                                            if (decoded.length < 1024 || decoded === raw) {
                                                decodedValues[raw] = decoded
                                            }
                                            decoded
                                        }
                                        // The inner map is created the first time a package
                                        // appears, so the !! on the next line cannot fail.
                                        if (!flagsByPackage.containsKey(packageName)) {
                                            flagsByPackage.put(packageName, CallbackRegistry())
                                        }
                                        flagsByPackage.getOrDefault(packageName, null)!!.put(flagName, value)
                                    }
                                    Log.w("HermeticFileOverrides",
                                        "Parsed $file for Android package ${context.packageName}")
                                    l3_2(flagsByPackage)
                                }
                                x3_2(parsed)
                            } catch (e: IOException) {
                                // The IOException escapes before n3_2.C is assigned, so a later
                                // call tries the file again.
                                throw RuntimeException(e)
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(policy)
                    }
                }
                n3_2.C = overrides
                overrides
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    /**
     * A width or smallest width above 600 dp gives 5. A 411×731 dp phone gives 3 and a 320×568 dp
     * one gives 2. Width 490 with height 800 fails the third test, and width 540 fails the first,
     * so both give 4.
     */
    fun getScreenSizeClass(): Int {
        val config = context.resources.configuration
        val widthDp = config.screenWidthDp
        val heightDp = config.screenHeightDp
        if (config.smallestScreenWidthDp > 600 || widthDp > 600 ||
            widthDp > 960 && heightDp > 720 || widthDp > 720 && heightDp > 960) {
            return 5
        } else if (widthDp < 500 && (widthDp <= 640 || heightDp <= 480) &&
            (widthDp <= 480 || heightDp <= 640)) {
            if (widthDp >= 360) return 3
            return 2
        }
        return 4
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    fun getActionBarHeight(): Int {
        var context = context
        val attrs = Styleables.actionBar
        val a = context.obtainStyledAttributes(null, attrs, R.attr.actionBarStyle, 0)
        // Falls back to 0 when the attribute is absent.
        val actionBarHeight = a.getLayoutDimension(13, 0)
        val resources = context.resources
        val abc_action_bar_embed_tabs = context.resources.getBoolean(R.bool.abc_action_bar_embed_tabs)
        var height = actionBarHeight
        // Unless tabs are embedded, the height is capped at the stacked maximum; a styled 168 px
        // with a 144 px cap returns 144.
        if (!abc_action_bar_embed_tabs) {
            height = Math.min(actionBarHeight, resources.getDimensionPixelSize(
                R.dimen.abc_action_bar_stacked_max_height))
        }
        // The height was read out before this, because the TypedArray must not be touched once it
        // is recycled.
        a.recycle()
        return height
    }

    /**
     * Returns true if the calling app is an Instant App.
     */
    fun isCallerInstantApp(): Boolean {
        // Outside a binder transaction getCallingUid returns this process's uid, so direct local
        // calls check this app itself.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return CheckBindingAdapters.isInstantApp(context)
        }
        if (ResultUtils.supportsInstantApps()) {
            val callingPackage =
                context.packageManager.getNameForUid(Binder.getCallingUid()) ?: return false
            return context.packageManager.isInstantApp(callingPackage)
        }
        return false
    }

    companion object {
        @JvmStatic
        fun localeInfo(locale: Locale): LocaleFrameworkDTO {
            // displayName is rendered in the default display locale, not in the described locale.
            return LocaleFrameworkDTO(
                locale.language,
                locale.country,
                locale.displayName
            )
        }

        /**
         * Creates an instance of [AppContext] for the given [Context] with variant 0.
         */
        @JvmStatic
        fun forContext(context: Context): AppContext {
            // The three-argument constructor stores variant 0 without the variant-15 check.
            return AppContext(context, 0, 0)
        }

        @JvmStatic
        fun instantiateGlideModule(className: String): GlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            val module: Any
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
            }

            if (module !is GlideModule) {
                throw RuntimeException(HashCombiner.concat("Expected instanceof GlideModule, but found: ", module))
            }
            return module
        }

        @JvmStatic
        fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        @JvmStatic
        fun toLocaleList(localeList: LocaleListWrapper): GrowableList {
            val localeListCompat = GrowableList()
            // Indexes run up to the wrapper's locales size, and null entries are dropped, so
            // [en-US, null, fr] yields two locales before ResultUtils.build.
            for (i in 0 until localeList.locales.size()) {
                val locale = localeList.get(i)
                if (locale != null) {
                    localeListCompat.add(locale)
                }
            }
            return ResultUtils.build(localeListCompat)
        }
    }

    fun logger(): EventLogger {
        // Each call looks up the MeasurementHost for context and runs ensureReady on its logger,
        // so onRebind and onUnbind repeat both steps on every log.
        val logger =
            MeasurementHost.getInstance(context, null, null).logger
        MeasurementHost.ensureReady(logger)
        return logger
    }

    fun onRebind(intent: Intent?) {
        // A null intent is logged at error level; otherwise its action, which may itself be null,
        // is logged at verbose level.
        if (intent == null) {
            logger().error.log("onRebind called with null intent")
        } else {
            val action = intent.action
            logger().verbose.logValue(action, "onRebind called. action")
        }
    }

    fun onUnbind(intent: Intent?) {
        // Same split as onRebind: error level for a null intent, verbose level with the action
        // otherwise.
        if (intent == null) {
            logger().error.log("onUnbind called with null intent")
        } else {
            val action = intent.action
            logger().verbose.logValue(action, "onUnbind called for intent. action")
        }
    }
}
