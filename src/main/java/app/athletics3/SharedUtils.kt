/*
 * Collects small stateless helpers: level-gated logging, an in-place RenderScript blur, mappers
 * that turn nullable DTO and domain values into UI or domain models with empty-string defaults,
 * and conversion between JVM type descriptor strings and type references. It also holds a
 * type-erasure projection rule, reuse of pooled queries, JSON string quoting and caching of a
 * database wrapper. The class declares no instance properties, so every SharedUtils instance
 * created in the companion behaves the same. The only shared mutable state is the companion's
 * renderScript, which must be assigned before blurBitmap runs, and the PooledQuery pool, which is
 * accessed under its own lock. parseJvmType and toDescriptor convert in opposite directions, so a
 * well-formed descriptor such as "[Ljava/lang/String;" survives a round trip.
 */
package app.athletics3

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Path
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import app.attachments2.AttachmentsHelper
import app.classes.ClassInfo
import app.classes.Teacher
import app.zalvalia.ViewGradedAssessmentAction
import app.glide.options.GlideRequestManager
import builtins.BuiltInsLookup
import app.resolution.Sentinel
import com.branelor.rooms.classinfo.provider.repository.remote.api.models.TeacherResponseDTO
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import components.ComponentMarker
import conversion.ResponsePayload
import conversion.ValueConverter
import forms.data.WrappedDatabase
import descriptors.ClassModality
import descriptors.TypeParam
import app.resolution.DescriptorFactory
import deserialization.FlexibleTypeFactory
import erasure.ErasureAttr
import erasure.Flexibility
import events.EventCallback
import formats.FormatHandler
import holder.RefHolder
import json.JsonEscapes
import jvmtypes.ArrayTypeRef
import jvmtypes.JvmTypeRef
import jvmtypes.ObjectTypeRef
import jvmtypes.PrimitiveTypeRef
import jvmtypes.TypeFactory
import locale.LocaleFrameworkDTO
import locale.model.LocaleInfo
import primitives.PrimitiveKind
import proto.ProtoModality
import proto.TypeProto
import query.PooledQuery
import savedstate.RegistryController
import savedstate.RegistryOwner
import sink.Utf8Sink
import spec.CheckedSpecification
import spec.VerificationLevel
import behavior.ViewStatus
import time.TimeProvider
import types.Projection
import types.ProjectionKind
import types.SimpleTypeRef
import types.StarProjections
import types.TypeAttr
import types.TypeRef
import types.UpperBoundEraser
import ui.classinfo.ClassInfoUi
import ui.classinfo.TeacherUI
import java.util.Locale

class SharedUtils() : ComponentMarker, Sentinel, DescriptorFactory, FlexibleTypeFactory,
    RequestManagerRetriever.RequestManagerFactory, EventCallback, ValueConverter, FormatHandler,
    ViewStatus, TypeFactory, TimeProvider {

    /**
     * Lets callers that pass an argument construct the class; the argument is dropped and the
     * no-arg constructor runs.
     */
    constructor(ignored: Any?) : this()

        fun logVerbose(msg: String?) {
            if (isLoggable(Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", msg, null)
            }
        }
        /**
         * Log.INFO is 4, so INFO and above always pass; VERBOSE (2) and DEBUG (3) pass only if
         * Android logging is enabled for the tag at that level.
         */
        fun isLoggable(level: Int): Boolean {
            return 4.run { this <= level } || Log.isLoggable("FirebaseCrashlytics", level)
        }
    fun logWarning(msg: String?, throwable: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, throwable)
        }
    }
    fun logDebug(msg: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }
    /**
     * Wall-clock milliseconds since the epoch, so the value can jump if the device clock changes.
     */
    fun currentTime() = System.currentTimeMillis()
    override fun createFlexibleType(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: SimpleTypeRef,
        upperBound: SimpleTypeRef
    ): TypeRef {
        // Throws on every call, whatever the arguments.
        throw IllegalArgumentException("This method should not be used.")
    }
    companion object {

        /**
         * lateinit, so blurBitmap throws UninitializedPropertyAccessException if it runs before
         * this is assigned.
         */
        lateinit var renderScript: RenderScript

        @JvmField
        var instance: SharedUtils? = null

        @JvmStatic
        fun blurBitmap(src: Bitmap, radius: Int) {
            val input: Allocation = Allocation.createFromBitmap(this.renderScript, src)
            // The output allocation uses the input's type, so its size and format match src and
            // copyTo can write straight back into it.
            val output: Allocation = Allocation.createTyped(this.renderScript, input.getType())
            val script: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript))
            script.setRadius(radius.toFloat())
            script.setInput(input)
            script.forEach(output)
            output.copyTo(src)
            script.destroy()
            output.destroy()
            input.destroy()
        }

        @JvmStatic
        fun createAssessmentModel(
            assessmentId: String,
            title: String,
            points: String,
            maxPoints: String,
            questionCount: String
        ): ViewGradedAssessmentAction {
            return ViewGradedAssessmentAction(
                assessmentId,
                title,
                points,
                maxPoints,
                questionCount
            )
        }

        @JvmStatic
        fun mapLocales(
            frameworkLocales: ArrayList<LocaleFrameworkDTO>
        ): ArrayList<LocaleInfo> {
            // Example: ("zh", "TW") gives "zh-tw", ("zh", "HK") gives "zh-cn", and ("en", "US")
            // gives "en" because the country is dropped for all other languages.
            return frameworkLocales.map { locale ->
                // Chinese gets a region suffix, "cn" unless the country is "cn" or "tw"
                val language = if (locale.language == Locale("zh").language) {
                    "${locale.language}-${
                        when (val country = locale.country.lowercase()) {
                            "cn", "tw" -> country
                            else -> "cn"
                        }
                    }"
                } else {
                    locale.language
                }

                LocaleInfo(
                    displayName = locale.displayName,
                    languageCode = language
                )
            } as ArrayList<LocaleInfo>
        }

        @JvmStatic
        fun Any.createValidator(verificationMode: VerificationLevel): CheckedSpecification {
           // The receiver becomes the subject of the specification, checked at the given level and
           // logged through the shared attachments logger.
           return CheckedSpecification(this, verificationMode, AttachmentsHelper.LOGGER)
        }

        @JvmField
        val queryFactory = SharedUtils()


        @JvmStatic
        fun acquireQuery(argCount: Int, query: String): PooledQuery {
            // ceilingEntry picks the smallest pooled entry whose key is at least argCount; for
            // example, with keys 2 and 5 in the pool, a request for 3 takes the entry under 5.
            PooledQuery.pool.run {
                // The lookup and the removal run under one lock so two threads can't take the same
                // pooled object.
                synchronized(this) {
                    ceilingEntry(argCount)?.let {
                        remove(it.key)
                        // The reused object gets the new query text, and its argCount is set to
                        // the requested value rather than the pool key.
                        return it.value.also { pooled ->
                            pooled.query = query
                            pooled.argCount = argCount
                        }
                    }
                }
            }
            // Reached only when no pooled entry is large enough; the object is created here and is
            // not put into the pool.
            return PooledQuery(argCount).apply {
                this.query = query
                this.argCount = argCount
            }
        }

        /**
         * Each field holds its own separate instance, and none of them keep any state.
         */
        @JvmField
        val typeEraser = SharedUtils()
        @JvmField
        val localeMapper = SharedUtils()
        @JvmField
        val teacherMapper = SharedUtils()
        @JvmField
        val classInfoMapper = SharedUtils()
        @JvmField
        val descriptorParser = SharedUtils()
        @JvmField
        val viewModelFactory = SharedUtils()
        @JvmField
        val pathFactory = SharedUtils()
        @JvmField
        val triggerNamer = SharedUtils()
        @JvmField
        val databaseRefProvider = SharedUtils()
        @JvmField
        val modalityMapper = SharedUtils()

        @JvmStatic
        fun projectErasedType(
            parameter: TypeParam,
            typeAttr: TypeAttr,
            typeParameterUpperBoundEraser: UpperBoundEraser,
            erasedUpperBound: TypeRef
        ): Projection {
            // Any attribute other than ErasureAttr gives an out-projection of the erased bound at
            // once.
            if (typeAttr !is ErasureAttr) {
                return Projection(erasedUpperBound, ProjectionKind.OUT_VARIANCE)
            }
            // Raw attributes keep their flexibility; all others are forced to INFLEXIBLE before
            // the flexibility ordinal is checked.
            val throughIn = if (typeAttr.isRaw) typeAttr else typeAttr.withFlexibility(Flexibility.INFLEXIBLE)
            return when (throughIn.flexibility.ordinal) {
                0, 1 -> when {
                    // A parameter that doesn't allow out variance can't take an out-projection, so
                    // it becomes an invariant nullable Any.
                    !parameter.variance.allowsOut -> Projection(
                        BuiltInsLookup.forDescriptor(parameter).nullableAnyType(),
                        ProjectionKind.INVARIANT
                    )
                    // A bound whose constructor takes no parameters gets a star projection built
                    // from the parameter and the adjusted attribute.
                    erasedUpperBound.typeConstructor().parameters.isEmpty() -> StarProjections.create(
                        parameter,
                        throughIn
                    )
                    else -> Projection(erasedUpperBound, ProjectionKind.OUT_VARIANCE)
                }
                // Ordinal 2 keeps the erased bound but makes it invariant; any ordinal above 2
                // throws.
                2 -> Projection(erasedUpperBound, ProjectionKind.INVARIANT)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun mapClassInfo(classInfo: ClassInfo?, teachers: List<Teacher>?): ClassInfoUi {
            // A null classInfo gives empty id, name and details, and a null teacher list gives an
            // empty list; the teachers are mapped one to one in order.
            return ClassInfoUi(
                classInfo?.id ?: "",
                classInfo?.name ?: "",
                teachers?.map { teacher ->
                    TeacherUI(teacher.id, teacher.firstName, teacher.lastName, teacher.email, teacher.avatarUrl)
                } ?: emptyList(),
                classInfo?.details ?: ""
            )
        }

        @JvmStatic
        fun mapTeacher(dto: TeacherResponseDTO?): Teacher {
            // A null dto, or any null field, becomes an empty string, so a Teacher is always
            // returned.
            return Teacher(
                dto?.id ?: "",
                dto?.firstName ?: "",
                dto?.lastName ?: "",
                dto?.email ?: "",
                dto?.avatarUrl ?: "",
                dto?.entityType ?: "",
                dto?.classCount ?: "",
                dto?.createdAt ?: "",
                dto?.updatedAt ?: "",
                dto?.archivedAt ?: ""
            )
        }

        @JvmStatic
        fun createRegistryController(owner: RegistryOwner): RegistryController {
            return RegistryController(owner)
        }

        @JvmStatic
        fun parseJvmType(representation: String): JvmTypeRef {
            // An empty string throws StringIndexOutOfBoundsException here.
            val firstChar = representation[0]
            // Primitive descriptors are checked before the special first characters, so any
            // primitive whose descriptor starts with firstChar wins.
            val primitive = PrimitiveKind.values().firstOrNull { it.descriptor()[0] == firstChar }
            if (primitive != null) {
                return PrimitiveTypeRef(primitive)
            }
            // 'V' maps to a primitive with a null kind, and '[' recurses on the rest; for example
            // "[[Ljava/lang/String;" gives an array of an array of the String object type.
            return when (firstChar) {
                'V' -> PrimitiveTypeRef(null)
                '[' -> ArrayTypeRef(parseJvmType(representation.substring(1)))
                else -> {
                    if (firstChar == 'L') {
                        representation.endsWith(';')
                    }
                    // Any other first character counts as an object type: the first and last
                    // characters are removed, so "Ljava/lang/String;" gives "java/lang/String".
                    ObjectTypeRef(representation.substring(1, representation.length - 1))
                }
            }
        }

        @JvmStatic
        fun createObjectType(internalName: String): ObjectTypeRef {
            return ObjectTypeRef(internalName)
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // The path holds exactly one straight segment from the start point to the end point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // Example: ("users", "INSERT") gives `room_table_modification_trigger_users_INSERT`,
            // with the backticks included so the name can go straight into SQL.
            return "`room_table_modification_trigger_${tableName}_${triggerType}`"
        }

        @JvmStatic
        fun getWrappedDatabase(refHolder: RefHolder, sqLiteDatabase: SQLiteDatabase): WrappedDatabase {
            // The holder caches one wrapper, which is reused only if it wraps a database equal to
            // the given one; otherwise a new wrapper replaces it in the holder.
            val cached = refHolder.ref as WrappedDatabase?
            if (cached != null && cached.delegate == sqLiteDatabase) {
                return cached
            }
            return WrappedDatabase(sqLiteDatabase).also { refHolder.ref = it }
        }

        @JvmStatic
        fun mapModality(modality: ProtoModality?): ClassModality {
            // Null and any unlisted value fall back to FINAL.
            return when (modality) {
                ProtoModality.FINAL -> ClassModality.FINAL
                ProtoModality.OPEN -> ClassModality.OPEN
                ProtoModality.ABSTRACT -> ClassModality.ABSTRACT
                ProtoModality.SEALED -> ClassModality.SEALED
                else -> ClassModality.FINAL
            }
        }

        // Writes the value as a quoted JSON string, escaping control characters and U+2028/U+2029
        @JvmStatic
        fun writeQuoted(sink: Utf8Sink, value: String) {
            // The table is indexed by char code for chars below U+0080; a null entry means the
            // char is written unchanged.
            val replacements = JsonEscapes.replacementChars
            // Byte 34 is the ASCII double quote that opens the string; the same byte closes it at
            // the end.
            sink.writeByte(34)
            val length = value.length
            var last = 0
            for (i in 0 until length) {
                val c = value[i]
                val replacement: String = when {
                    c < '\u0080' -> replacements[c.code] ?: continue
                    c == '\u2028' -> "\\u2028"
                    c == '\u2029' -> "\\u2029"
                    else -> continue
                }
                // Unescaped chars are written in runs, not one at a time: the text from last up to
                // i is flushed before each replacement.
                if (last < i) {
                    sink.writeUtf8Range(last, i, value)
                }
                sink.writeUtf8(replacement)
                last = i + 1
            }
            if (last < length) {
                sink.writeUtf8Range(last, length, value)
            }
            sink.writeByte(34)
        }

        @JvmStatic
        fun toDescriptor(type: JvmTypeRef): String {
            // A null primitive kind becomes "V", which reverses the 'V' case in parseJvmType.
            return when (type) {
                is ArrayTypeRef -> "[" + toDescriptor(type.elementType)
                is PrimitiveTypeRef -> type.kind?.descriptor() ?: "V"
                is ObjectTypeRef -> "L" + type.internalName + ";"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun convert(input: Any?): Any? {
        // Null passes through, and a non-null input that isn't a ResponsePayload throws
        // ClassCastException.
        return (input as ResponsePayload?)
    }

    override fun onLoadStateChanged(itemCount: Int, shouldLoad: Any?) {
    }

    override fun onIdle() {
    }

    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        requestManagerTreeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        // Glide calls this factory to build each RequestManager, so every manager it creates is a
        // GlideRequestManager for the given lifecycle and tree node.
        return GlideRequestManager(glide, lifecycle, requestManagerTreeNode, context)
    }
}
