/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores a case number
 * and two captured values, and invoke switches on that number to cast the argument and both
 * captures to the types that case expects. The cases cover LiveData mediation, navigation options,
 * paging remote-load queueing, database statements, chat message actions, click and window-style
 * handlers, failure cleanup, resolving classes and enum entries from Java and Kotlin binaries,
 * type qualifier lookup and enhancement, and disk cache cleanup. Several case pairs go through a
 * helper method that switches on the case number again to choose between two variants. A non-null
 * capture or argument whose type doesn't match its case fails with ClassCastException only when
 * the callback runs. The three constructor fields are the only state, and no case reassigns them.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.CancellationSignal
import android.view.View
import annotations.AnnotationSymbol
import builders.SymbolCollector
import chat.CopyMessage
import chat.DeleteMessage
import chat.MessageOption
import chat.MessageOptions
import chat.ReportMessage
import chat.ResolveMessage
import app.chat2.TranslateMessage
import choices.ChoiceResult
import collect.CollectionOps
import collect.IterableOps
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import com.bumptech.glide.CacheEditor
import com.google.android.gms.internal.measurement.TypeEnhancer
import controls.StepControl
import core.UnitValue
import databinding.MessagesThreadBinding
import deser.ClassDeserializer
import deser.DeserializationConfig
import descriptors.ClassSymbol
import descriptors.NoSourceElement
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import diskcache.DiskCache
import functions.OneArgFunction
import functions.TwoArgFunction
import graphs.GraphUtil
import handlers.HandlerDispatcher
import headers.HeaderKind
import helpers.Helpers
import hosts.ActivityHost
import hosts.DialogHost
import impl.EnumEntryClass
import impl.PropertySymbol
import intervals.IntervalSetting
import items.ItemModel
import javaannotations.JavaAnnotationSymbol
import javaload.ApplicabilityKind
import javaload.FindClassRequest
import javamodel.JavaClassModel
import javascope.ClassLookup
import javascope.ClassMemberScope
import javascope.FoundClass
import javascope.LazyAnnotation
import javascope.LazyJavaClass
import javascope.NeedsJavaClass
import javascope.PackageScope
import javascope.ScopeLambda
import javascope.SyntheticKotlinClass
import jobs.Task
import jvmnames.AnnotationNames
import jvmnames.TypeChecks
import kotlinclass.BinaryClassResult
import lambdas.IndexedLambda
import lambdas.SharedLambda
import listing.ListFactory
import locks.SimpleMutex
import lookup.LookupResult
import models.ToggleState
import names.ClassIdentifier
import names.Identifier
import navigation.AnimSpec
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavOptionsDsl
import navigation.NavigationHost
import proto.EnumEntryProto
import qualifiers.IndexedQualifiers
import qualifiers.Qualifiers
import qualifiers.TypeWithQualifiers
import reflection.ReflectBinaryClass
import reflection.ReflectBinaryClassFinder
import resolution.ResolverComponents
import room.StatementBinder
import runtime.BlockState
import runtime.LoadKind
import runtime.PagingSnapshot
import runtime.PendingRequest
import runtime.RefreshLauncher
import runtime.RemoteAccessorState
import runtime.ResolverContext
import sequences.Sequences
import snackbars.Snackbars
import sources.BinaryClassLoader
import sources.SourceElementFactory
import sqlite.SqlDatabase
import stepping.StepRequest
import storage.CachedValue
import storage.LockingValueStore
import structure.ReflectJavaClass
import structure.ReflectJavaField
import styling.WindowStyle
import support.EnumEntries
import support.MetadataVersions
import synthetic.SyntheticPartsProvider
import types.ProjectionModel
import types.TypeModel
import typesystem.ParameterRef
import typesystem.TypeSystemContext
import utils.DescriptorUtil
import viewmodels.StateChanged
import viewmodels.ToggleViewModel
import java.io.IOException
import kotlin.jvm.internal.Lambda

/**
 * Several small callbacks sharing one class; [caseId] selects the body that runs.
 */
class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val captureOne: Any?,
    @JvmField val captureTwo: Any?,
) : Lambda<Any?>(1), OneArgFunction {

    /**
     * Serves cases 15 and 20. Case 15 resolves a name inside a Java class member scope, trying
     * nested Java classes first, then generated synthetic nested classes, then enum entries backed
     * by fields. Case 20 looks the name up among deserialized enum entry protos. When no branch
     * finds anything, the result stays null.
     */
    fun findClassifier(name: Identifier): ClassSymbol? {
        var classifier: ClassSymbol? = null
        when (caseId) {
            15 -> {
                val scope = captureOne as ClassMemberScope
                // Because of the else-if chain, a name is checked against later sets only when it
                // is missing from earlier ones. A nested name whose Java class can't be found
                // gives null; it does not fall through to the generated or enum checks.
                val isNested = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = scope.ownerClass
                if (isNested) {
                    val context = captureTwo as ResolverContext
                    val finder = (context.components as ResolverComponents).classFinder
                    // The owner must have a class id, since the non-null assertion throws
                    // NullPointerException when classIdOf returns null.
                    val ownerId = DescriptorUtil.classIdOf(owner)!!
                    // The nested id is the owner's id extended with the requested name. That id is
                    // what the class finder searches for, together with the scope's source class.
                    val nestedId = ownerId.nested(name)
                    val sourceClass = scope.sourceClass
                    val javaClassFound = finder.findClass(FindClassRequest(nestedId, sourceClass, 2))
                    if (javaClassFound != null) {
                        classifier = LazyJavaClass(context, owner, javaClassFound, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = captureTwo as ResolverContext
                    val collector = SymbolCollector()
                    ((context.components as ResolverComponents).syntheticProvider as SyntheticPartsProvider)
                        .generateNestedClass(context, owner, name, collector)
                    // The collector gathers every class the synthetic provider generated for this
                    // name. Zero classes leave the result null, exactly one is returned, and two
                    // or more are rejected with IllegalStateException listing them.
                    val generated = ListFactory.build(collector)
                    val count = generated.count()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        classifier = CollectionOps.single(generated) as ClassSymbol
                    }
                } else {
                    // Enum entries come from an index mapping names to fields. A name absent from
                    // the index gives null, and so no classifier.
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (field != null) {
                        val context = captureTwo as ResolverContext
                        val storage = context.storageManager()
                        // The entry's member names are wrapped in a lazy value from the storage
                        // manager, so the scope lambda runs only when the value is first read, not
                        // here.
                        val lazyNames = (storage as LockingValueStore).lazyValue(ScopeLambda(scope, 2))
                        // The entry gets the storage manager, the scope's owner class, the name,
                        // the lazy member names, the annotations resolved from the field, and a
                        // source element built for that field.
                        classifier = EnumEntryClass.create(
                            context.storageManager(),
                            scope.ownerClass,
                            name,
                            lazyNames,
                            Helpers.resolveAnnotations(context, field),
                            ((context.components as ResolverComponents).sourceFactory as SourceElementFactory).sourceFor(field)
                        )
                    }
                }
            }
            else -> {
                // Case 20: the first capture is the owner's enum entry table and the second is the
                // deserialized class that owns it. The name is looked up in the table's protos by
                // name.
                val entries = captureOne as EnumEntries
                val proto = (entries.protosByName as Map<*, *>)[name] as EnumEntryProto?
                if (proto != null) {
                    val owner = captureTwo as DeserializedClass
                    // The entry reuses the table's cached member names. Its annotations are loaded
                    // lazily from the matching proto through an indexed lambda, and it is given no
                    // source element.
                    classifier = EnumEntryClass.create(
                        owner.classContext.storageManager(),
                        owner,
                        name,
                        entries.memberNames as CachedValue,
                        LazyAnnotations(owner.classContext.storageManager(), IndexedLambda(27, owner, proto)),
                        NoSourceElement.INSTANCE
                    )
                }
            }
        }
        return classifier
    }

    fun runDatabaseStatement(db: SqlDatabase): Any? {
        return when (caseId) {
            // Case 4 runs the captured SQL text with its optional bind arguments directly on the
            // database and returns null.
            4 -> {
                db.execSql(captureOne as String?, captureTwo as Array<Any?>?)
                null
            }
            else -> {
                captureOne as StatementBinder
                db.prepare(null)
                throw NullPointerException()
            }
        }
    }

    /**
     * Serves cases 8 and 9. Case 8 hands the captured news item to the captured callback only when
     * the item is non-null. Case 9 emits a StateChanged event holding a copy of the captured
     * toggle state, made by ToggleState.copy with false.
     */
    fun onViewClicked(view: View) {
        when (caseId) {
            8 -> {
                val news = captureOne as NewsUI?
                if (news != null) {
                    (captureTwo as OneArgFunction).invoke(news)
                }
            }
            else ->
                (captureOne as ToggleViewModel).events.emit(
                    StateChanged(ToggleState.copy(captureTwo as ToggleState?, false))
                )
        }
    }

    /**
     * Case 12 takes its styler from an activity host and case 13 from a dialog host. Both apply
     * the incoming style to the captured activity and that activity's window.
     */
    fun applyWindowStyle(style: WindowStyle) {
        when (caseId) {
            12 -> {
                val styler = (captureOne as ActivityHost).styler
                val activity = captureTwo as Activity
                styler.applyTo(activity, activity.window, style)
            }
            else -> {
                val styler = (captureOne as DialogHost).styler
                val activity = captureTwo as Activity
                styler.applyTo(activity, activity.window, style)
            }
        }
    }

    /**
     * Case 6 cancels the cancellation signal and then the task. Case 21 removes the captured
     * runnable from the dispatcher's handler. Case 22 unlocks the captured mutex, passing the
     * second capture as the unlock argument. The incoming throwable itself is not read by any
     * branch.
     */
    fun handleFailure(e: Throwable?) {
        when (caseId) {
            6 -> {
                val signal = captureOne as CancellationSignal
                signal.cancel()
                (captureTwo as Task).cancel(null)
            }
            21 -> (captureOne as HandlerDispatcher).handler.removeCallbacks(captureTwo as Runnable)
            else -> (captureOne as SimpleMutex).unlock(captureTwo)
        }
    }

    /**
     * The single entry point for every case. Cases 2, 4 and 14 through 20 return a value: a
     * boolean, a list, a classifier, qualifiers, or null. The other cases return the Unit
     * singleton, except case 5, which ends by throwing.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                (captureOne as MediatorLiveData<Any?>).setValue((captureTwo as OneArgFunction).invoke(p1))
                UnitValue.INSTANCE
            }
            1 -> {
                val builder = p1 as NavOptionsDsl
                // Enter and exit animations come from running the shared animation setup lambda on
                // a fresh AnimSpec. Both pop animations are set to -1.
                val animSetup = SharedLambda.ANIMATIONS
                val anim = AnimSpec()
                animSetup.invoke(anim)
                val options = builder.options
                options.enterAnim = anim.enter
                options.exitAnim = anim.exit
                options.popEnterAnim = -1
                options.popExitAnim = -1
                val destination = captureOne as Destination
                // Pop to the start destination unless the current destination's parent is in this graph's chain.
                var popToStart = false
                if (destination is DestinationGraph) {
                    val host = captureTwo as NavigationHost
                    popToStart = true
                    // Walks the sequence generated from the graph with the shared PARENT step. The
                    // first element equal to the current destination's parent cancels the pop, and
                    // the loop stops there.
                    val iterator = Sequences.generate(destination, SharedLambda.PARENT).iterator()
                    while (iterator.hasNext()) {
                        val ancestor = iterator.next() as Destination
                        // The host's current destination is read again on each pass of the loop. A
                        // null current destination gives a null parent to compare against.
                        val current = host.currentDestination()
                        if (ancestor == current?.parent) {
                            popToStart = false
                            break
                        }
                    }
                }
                if (popToStart) {
                    // Pops back to the start destination of the host's graph, using the shared
                    // POP_UP_TO configuration.
                    builder.popUpTo(
                        GraphUtil.startDestination((captureTwo as NavigationHost).graph()).id,
                        SharedLambda.POP_UP_TO
                    )
                }
                UnitValue.INSTANCE
            }
            2 -> {
                // Case 2 either queues a pending remote load request for one load type or updates
                // an existing one. It returns true only when a new request is actually queued
                // while the type is allowed to load and has no error.
                val control = p1 as RemoteAccessorState
                val loadType = captureOne as LoadKind
                val state = captureTwo as PagingSnapshot
                val pending = control.pendingRequests
                var existing: PendingRequest? = null
                val iterator = pending.iterator()
                while (iterator.hasNext()) {
                    val request = iterator.next() as PendingRequest
                    // Only the first pending request with the same load type counts. A match just
                    // receives the newer paging snapshot, and the case returns false.
                    if (request.loadType == loadType) {
                        existing = request
                        break
                    }
                }
                // Returns whether a new request was queued.
                var added = false
                if (existing != null) {
                    existing.pagingState = state
                } else {
                    // Block states and errors are both arrays indexed by the load type's ordinal.
                    val blockState = control.blockStates[loadType.ordinal]
                    // A non-refresh type that still requires a refresh is queued anyway, but it
                    // does not count as added. For example, such a request is appended and the
                    // case returns false.
                    if (blockState == BlockState.REQUIRES_REFRESH && loadType != LoadKind.REFRESH) {
                        pending.addLast(PendingRequest(loadType, state))
                    } else if (blockState == BlockState.UNBLOCKED || loadType == LoadKind.REFRESH) {
                        if (loadType == LoadKind.REFRESH) {
                            // Clearing the refresh error first means an earlier refresh failure
                            // does not, on its own, stop a new refresh from being queued by the
                            // check below.
                            control.setError(LoadKind.REFRESH, null)
                        }
                        // A type that still has a stored error is not queued, and the case returns
                        // false.
                        if (control.errors[loadType.ordinal] == null) {
                            pending.addLast(PendingRequest(loadType, state))
                            added = true
                        }
                    }
                }
                added
            }
            3 -> {
                val control = p1 as RemoteAccessorState
                // The flag is cleared before the launch. A second call then launches nothing until
                // other code sets the flag again.
                if (control.refreshAllowed) {
                    control.refreshAllowed = false
                    val launcher = captureOne as RefreshLauncher
                    // The refresh is launched on the launcher's own scope, with the captured
                    // paging snapshot.
                    launcher.launch(launcher.scope, LoadKind.REFRESH, captureTwo as PagingSnapshot)
                }
                UnitValue.INSTANCE
            }
            4, 5 ->
                runDatabaseStatement(p1 as SqlDatabase)
            6, 21, 22 -> {
                handleFailure(p1 as Throwable?)
                UnitValue.INSTANCE
            }
            7 -> {
                // Case 7 maps a chat message option to an action on the fragment's thread view
                // model. The already-reported and already-resolved options show a snackbar on the
                // binding root instead. Options not listed here do nothing.
                val event = p1 as MessageOption
                val fragment = captureOne
                val payload = captureTwo
                when (event) {
                    // Delete sends only the message id, while copy, report, resolve and translate
                    // send the whole message model.
                    MessageOptions.DELETE -> {
                        (fragment as MessagesThreadFragment)
                            .threadViewModel().onAction(DeleteMessage((payload as MessageUI).id))
                    }
                    MessageOptions.COPY -> {
                        (fragment as MessagesThreadFragment)
                            .threadViewModel().onAction(CopyMessage(payload as MessageUI))
                    }
                    MessageOptions.REPORT -> {
                        (fragment as MessagesThreadFragment)
                            .threadViewModel().onAction(ReportMessage(payload as MessageUI))
                    }
                    MessageOptions.RESOLVE -> {
                        (fragment as MessagesThreadFragment)
                            .threadViewModel().onAction(ResolveMessage(payload as MessageUI))
                    }
                    MessageOptions.ALREADY_REPORTED -> {
                        val view = ((fragment as MessagesThreadFragment).requireBinding() as MessagesThreadBinding).root
                        Snackbars.show(view, R.string.text_message_already_reported, true, 12)
                    }
                    MessageOptions.ALREADY_RESOLVED -> {
                        val view = ((fragment as MessagesThreadFragment).requireBinding() as MessagesThreadBinding).root
                        Snackbars.show(view, R.string.text_message_already_resolved, true, 12)
                    }
                    MessageOptions.TRANSLATE -> {
                        (fragment as MessagesThreadFragment)
                            .threadViewModel().onAction(TranslateMessage(payload as MessageUI))
                    }
                }
                UnitValue.INSTANCE
            }
            8, 9 -> {
                onViewClicked(p1 as View)
                UnitValue.INSTANCE
            }
            10 -> {
                val choice = p1 as ChoiceResult
                (captureOne as TwoArgFunction).invoke(captureTwo as ItemModel?, choice)
                UnitValue.INSTANCE
            }
            11 -> {
                val control = p1 as StepControl
                // Case 11 scales the interval by ten percent toward one of its bounds. An increase
                // deactivates the control, multiplies by 1.1 and caps the result at max. A
                // decrease activates the control, multiplies by 0.9 and floors the result at min.
                // For example, 1000 becomes 1100 (or 1050 if max is 1050), and it becomes 900 on a
                // decrease.
                val increase = (captureOne as StepRequest).increase
                if (increase) {
                    control.setActive(false)
                    val setting = captureTwo as IntervalSetting
                    val newValue = Helpers.roundToLong(setting.value * 1.1)
                    setting.value = Math.min(setting.max, newValue)
                } else {
                    control.setActive(true)
                    val setting = captureTwo as IntervalSetting
                    val newValue = Helpers.roundToLong(setting.value * 0.9)
                    setting.value = Math.max(setting.min, newValue)
                }
                UnitValue.INSTANCE
            }
            12, 13 -> {
                applyWindowStyle(p1 as WindowStyle)
                UnitValue.INSTANCE
            }
            14 -> {
                val name = p1 as Identifier
                val property = captureOne as PropertySymbol
                // Case 14 returns a one-element list holding the captured property when its name
                // matches the requested one. Otherwise it combines the scope's synthetic functions
                // for that name with its ordinary functions.
                if (property.getName() == name) {
                    ListFactory.singleton(property)
                } else {
                    val scope = captureTwo as ClassMemberScope
                    val functions = ClassMemberScope.lookupFunctions(scope, name)
                    CollectionOps.plus(ClassMemberScope.lookupSyntheticFunctions(scope, name), functions)
                }
            }
            15, 20 ->
                findClassifier(p1 as Identifier)
            16 -> {
                val request = p1 as ClassLookup
                val scope = captureOne as PackageScope
                // Case 16 resolves a top-level class in a package. The class id is built from the
                // package fragment's qualified name and the requested name.
                val classId = ClassIdentifier(scope.packageFragment.fqName, request.name)
                val context = captureTwo
                var sourceClass: JavaClassModel? = request.sourceClass
                val found: BinaryClassResult?
                if (sourceClass != null) {
                    val finder = ((context as ResolverContext).components as ResolverComponents).binaryClassFinder
                    val version = MetadataVersions.forConfiguration(
                        (scope.context.components as ResolverComponents).deserialization.components().config as DeserializationConfig
                    )
                    val reflectFinder = finder as ReflectBinaryClassFinder
                    val fqName = (sourceClass as ReflectJavaClass).fqName()
                    found = if (fqName != null) {
                        val loaded = LookupResult.tryLoadClass(reflectFinder.classLoader, fqName.asString())
                        if (loaded != null) {
                            val binary = BinaryClassLoader.create(loaded)
                            // Stays null when the class can't be loaded, the source class has no
                            // qualified name, or no binary can be created from the loaded class.
                            if (binary != null) BinaryClassResult(binary) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val finder = ((context as ResolverContext).components as ResolverComponents).binaryClassFinder
                    val version = MetadataVersions.forConfiguration(
                        (scope.context.components as ResolverComponents).deserialization.components().config as DeserializationConfig
                    )
                    found = (finder as ReflectBinaryClassFinder).findBinaryClass(classId, version)
                }
                val kotlinClass = if (found != null) found.kotlinClass else null
                val binaryId = if (kotlinClass != null) (kotlinClass as ReflectBinaryClass).classId() else null
                var classifier: ClassSymbol? = null
                // A binary whose id is nested or local yields no classifier. Only a top-level
                // binary, or no binary at all, continues to the lookup.
                if (binaryId == null || !binaryId.isNested() && !binaryId.isLocal) {
                    // The lookup starts as NeedsJavaClass. A Kotlin binary of kind CLASS becomes
                    // FoundClass when its class data reads and deserializes. A binary of any other
                    // kind becomes SyntheticKotlinClass. No binary, or a failed deserialization,
                    // keeps NeedsJavaClass.
                    var lookup: LookupResult = NeedsJavaClass.INSTANCE
                    if (kotlinClass != null) {
                        val binary = kotlinClass as ReflectBinaryClass
                        if (binary.header.kind == HeaderKind.CLASS) {
                            val deserialization = (scope.context.components as ResolverComponents).deserialization
                            val classData = deserialization.readClassData(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                (deserialization.components().classDeserializer as ClassDeserializer)
                                    .deserialize(binary.classId(), classData)
                            }
                            if (descriptor != null) {
                                lookup = FoundClass(descriptor)
                            }
                        } else {
                            lookup = SyntheticKotlinClass.INSTANCE
                        }
                    }
                    // A synthetic Kotlin class gives a null classifier. Only FoundClass and
                    // NeedsJavaClass can produce a result.
                    if (lookup is FoundClass) {
                        classifier = lookup.descriptor
                    } else if (lookup !is SyntheticKotlinClass) {
                        if (lookup !is NeedsJavaClass) {
                            // Any other lookup result subtype is rejected here, because only the
                            // three handled kinds are expected.
                            throw NoWhenBranchMatchedException()
                        }
                        // Falls back to Java: the class finder is asked for the class only when
                        // the request didn't already carry a source class.
                        if (sourceClass == null) {
                            sourceClass = ((context as ResolverContext).components as ResolverComponents).classFinder
                                .findClass(FindClassRequest(classId, null, 4))
                        }
                        val javaFqName = if (sourceClass != null) (sourceClass as ReflectJavaClass).fqName() else null
                        // A Java class is accepted only when its parent package equals this
                        // scope's package. For example, a.b.C in package a.b is accepted, while a
                        // root name or a.b.c.D is not.
                        if (javaFqName != null && !javaFqName.isRoot() && javaFqName.parent() == scope.packageFragment.fqName) {
                            val resolverContext = context as ResolverContext
                            classifier = LazyJavaClass(resolverContext, scope.packageFragment, sourceClass, null)
                        }
                    }
                }
                classifier
            }
            17 -> {
                // Case 17 gives the qualifiers for a type-argument index. Explicit per-index
                // qualifiers come first, then the default array when the index is in range, then
                // NONE. For example, with no map entry for 2 and two defaults, index 2 gives NONE.
                val index = (p1 as Number).toInt()
                val indexed = captureOne as IndexedQualifiers?
                if (indexed != null) {
                    val byIndex = indexed.byIndex as Map<*, *>?
                    if (byIndex != null) {
                        val qualifiers = byIndex[index] as Qualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = captureTwo as Array<Qualifiers>?
                if (index >= 0) {
                    // The default array must be non-null whenever the index is non-negative,
                    // because the non-null assertion throws otherwise.
                    if (index <= defaults!!.size - 1) {
                        return defaults[index]
                    }
                }
                Qualifiers.NONE
            }
            18 -> {
                // Case 18 decides whether an annotation counts as a type-use annotation for the
                // captured type.
                val enhancer = captureOne as TypeEnhancer
                val type = (captureTwo as TypeWithQualifiers).type
                val annotation = p1 as AnnotationSymbol
                if (annotation is JavaAnnotationSymbol) {
                    // A Java annotation's arguments are loaded before the checks below inspect it.
                    annotation.loadArguments()
                }
                if (annotation is LazyAnnotation) {
                    // A lazy annotation returns true at once when it is a fresh type use, or when
                    // the enhancer applies to type parameter bounds.
                    if (annotation.isFreshTypeUse || enhancer.applicability == ApplicabilityKind.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                var isTypeUse = true
                // Otherwise the result is true only for a type-parameter type whose annotation has
                // a TARGET argument listing the enum name TYPE. A null type, or any other type,
                // gives false.
                if (type != null && TypeChecks.isTypeParameter(type as TypeModel)) {
                    val resolver = enhancer.qualifierResolver()
                    val target = resolver.findArgument(annotation, AnnotationNames.TARGET)
                    var targetsType = false
                    if (target != null) {
                        val targetNames = resolver.enumNames(target, false)
                        if (!targetNames.isEmpty()) {
                            for (targetName in targetNames) {
                                if (targetName as String == "TYPE") {
                                    targetsType = true
                                    break
                                }
                            }
                        }
                    }
                    if (!targetsType) {
                        isTypeUse = false
                    }
                } else {
                    isTypeUse = false
                }
                isTypeUse
            }
            19 -> {
                // Case 19 builds enhanced entries for a type's arguments, pairing each parameter
                // of the type constructor with the matching argument. It returns null for a null
                // type, a missing constructor, missing parameters, or a raw type when the enhancer
                // skips raw arguments.
                val entry = p1 as TypeWithQualifiers
                val enhancer = captureOne as TypeEnhancer
                val typeSystem = captureTwo
                if (enhancer.skipRawArguments) {
                    val type = entry.type
                    if (type != null && (typeSystem as TypeSystemContext).isRawType(type)) {
                        return null
                    }
                }
                var result: Any? = null
                val type = entry.type
                if (type != null) {
                    val context = typeSystem as TypeSystemContext
                    val constructor = context.typeConstructorOf(type)
                    if (constructor != null) {
                        val parameters = context.parametersOf(constructor) as Iterable<*>?
                        if (parameters != null) {
                            val arguments = context.argumentsOf(type) as Iterable<*>
                            val parameterIterator = parameters.iterator()
                            val argumentIterator = arguments.iterator()
                            // The initial capacity is the smaller of the two sizes. The loop also
                            // stops at the shorter sequence, so a type with two parameters and one
                            // argument yields one entry.
                            val size = Math.min(IterableOps.sizeOrDefault(parameters), IterableOps.sizeOrDefault(arguments))
                            val list = ArrayList<TypeWithQualifiers>(size)
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val parameter = parameterIterator.next()
                                val argument = argumentIterator.next() as ProjectionModel
                                val parameterRef = parameter as ParameterRef
                                val isStar = context.isStarProjection(argument)
                                val qualifiers = entry.qualifiers
                                // A star projection gets no type, only the parent's qualifiers and
                                // its parameter. Any other argument gets its own type, with the
                                // parent's qualifiers merged with that type's annotations.
                                val enhanced = if (isStar) {
                                    TypeWithQualifiers(null, qualifiers, parameterRef)
                                } else {
                                    val argumentType = context.typeOf(argument)
                                    val resolver = enhancer.qualifierResolver()
                                    val merged = resolver.mergeDefaults(qualifiers, argumentType.getAnnotations())
                                    TypeWithQualifiers(argumentType, merged, parameterRef)
                                }
                                list.add(enhanced)
                            }
                            result = list
                        }
                    }
                }
                result
            }
            else -> {
                // Any case not listed above reacts to an IO failure by detaching the captured
                // editor. It holds the cache's monitor while doing so, so the detach does not
                // interleave with other code synchronized on the same cache.
                p1 as IOException
                val cache = captureOne as DiskCache
                val editor = captureTwo as CacheEditor
                synchronized(cache) {
                    editor.detach()
                }
                UnitValue.INSTANCE
            }
        }
    }
}
