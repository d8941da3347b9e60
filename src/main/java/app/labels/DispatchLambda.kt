/*
 * Bundles many unrelated small callbacks into one Function0: the constructor captures an integer
 * tag and two untyped values, and invoke casts those values to the types that tag expects and runs
 * the matching branch. The tasks range from UI actions (sending a login code, hiding a permission
 * prompt, removing an attachment) and message formatting to building type descriptors, type
 * arguments and resolver contexts from reflection and deserialization components. No state is kept
 * between calls, because each invoke reads only tag, first and second. A tag paired with values of
 * the wrong types fails with a ClassCastException at the first cast.
 */
package app.labels

import android.content.Context
import android.view.View
import androidx.lifecycle.q_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentItem
import app.attachments.AttachmentKind
import app.basics.LazyMode
import app.basics.LazyValue
import app.basics.ResolutionError
import app.chat.flow.BuiltInsCustomizer
import app.chat.flow.CloneableScope
import app.chat.flow.InterfaceClassFactory
import app.chat.flow.PlatformBuiltIns
import app.collections.CollectionOps
import app.collections.EmptyItemSet
import app.collections.EmptyItems
import app.collections.Sizes
import app.common.Preconditions
import app.consent.ConsentState
import app.core.BooleanOps
import app.coroutines.GlobalCoroutineScope
import app.coroutines.ScopeOwner
import app.coroutines.main.MainDispatcherHolder
import app.di.DeserializationComponents
import app.flows.ClassCreator
import app.flows.FlowOps
import app.http.HttpChain
import app.http.internal.RealHttpChain
import app.listing.StateSource
import app.math.MiscOps
import app.model.annotations.Annotations
import app.model.descriptors.Annotated
import app.model.descriptors.ClassDescriptor
import app.model.descriptors.ClassKind
import app.model.descriptors.ConstructorDescriptor
import app.model.descriptors.DeclarationOwner
import app.model.descriptors.FunctionDescriptor
import app.model.descriptors.Modality
import app.model.impl.ClassDescriptorImpl
import app.model.inline.InlineClasses
import app.model.java.components.PrimitiveTypeRef
import app.model.java.lazy.JavaComponents
import app.model.java.lazy.JavaPackageResolver
import app.model.java.lazy.TypeParameterResolver
import app.model.java.structure.JavaPackage
import app.model.jvm.JvmTypes
import app.model.metadata.NameResolver
import app.model.names.Name
import app.model.proto.TypeParameterProto
import app.model.proto.TypeProto
import app.model.resolve.DescriptorUtils
import app.model.serialization.DeserializedMember
import app.model.storage.StorageManager
import app.model.types.AbstractTypeConstructor
import app.model.types.KotlinType
import app.model.types.SupertypeSnapshot
import app.model.types.TypeProjection
import app.network.result.ListOps
import app.reflection.ArgumentTypeProvider
import app.reflection.ClassifierProvider
import app.reflection.ReflectFunction
import app.reflection.ReflectType
import app.reflection.SignatureMapper
import app.registry.JavaPackageScope
import app.registry.LazyJavaClass
import app.registry.LazyJavaPackageFragment
import app.resolution.AnnotationLoader
import app.resolution.AnnotationsContainer
import app.retry.BackoffState
import app.runtime.CoroutineLauncher
import app.runtime.TypeArgument
import app.runtime.Variance
import app.sections.forms.QualifiersByElement
import app.session2.ResolverContext
import app.session2.ScopedState
import app.storage.FileFolder
import app.submit.assignment.AttachmentViewHolder
import app.support.SharedFunctions
import app.support.SupportLambda
import app.text.TextOps
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.CombinedFeedFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import ui.members.UploadController
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch

// Runs one of several small tasks, selected by tag, on the two captured values.
class DispatchLambda(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * Each branch yields its own result: branches run only for effect return Unit or the result of
     * their last call, while the others return a File, a String, a descriptor, a type, a list or
     * null.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> {
            val context = first as Context
            val name = (second as SessionSettingsStore).name
            // The path is resolved under the application context's files directory, not the passed
            // context's; a store named "firebase_session_settings" gives
            // datastore/firebase_session_settings.preferences_pb there.
            File(context.applicationContext.filesDir, "datastore/" + (name + ".preferences_pb"))
        }
        1 -> {
            // The launch goes to the global scope with the main dispatcher's immediate variant, so
            // the LiveData work runs inline when already on the main thread and is posted
            // otherwise; invoke returns without waiting for it.
            CoroutineLauncher.launch(
                GlobalCoroutineScope,
                MainDispatcherHolder.dispatcher.immediate(),
                0,
                q_2(first as LiveData, second as Observer, null),
                2
            )
            Unit
        }
        2 -> {
            val workerWrapper = first as ScopeOwner
            val continuation = second as StateSource
            // The new state is stored as current before the observer is told, so an observer that
            // reads current inside onNewState already sees the new value.
            val coroutineContext = continuation.newState()
            continuation.current = coroutineContext
            continuation.observer.onNewState(coroutineContext)
            ScopedState(workerWrapper, coroutineContext)
        }
        // Reading viewModelLazy.value creates the view model on first use, and the string in
        // second is then passed on unchanged.
        3 -> {
            ((first as LoginPhoneFragment).viewModelLazy.value as LoginViewModel)
                .sendVerificationCode(second as String)
            Unit
        }
        4 -> {
            // Only items not yet marked handled are queued; a handled item is left alone and Unit
            // is returned in both cases.
            if (!(first as AttachmentItem).handled) {
                (second as UploadController).queue.enqueue(first)
            }
            Unit
        }
        // Tags 5 and 6 run the same steps for two different fragments: they record the
        // notification permission as requested and then hide the embedded prompt.
        5 -> {
            (first as CombinedFeedFragment).viewModel.permissionRequests.markRequested("android.permission.POST_NOTIFICATIONS", true)
            (second as PermissionEmbedded).setVisibility(View.GONE)
        }
        6 -> {
            (first as StreamsFragment).viewModel.permissionRequests.markRequested("android.permission.POST_NOTIFICATIONS", true)
            (second as PermissionEmbedded).setVisibility(View.GONE)
        }
        7 -> {
            // A binding without a view model turns the whole branch into a no-op.
            val submitViewModel: SubmitAssignmentViewModel? =
                (first as AttachmentViewHolder).binding.viewModel
            if (submitViewModel != null) {
                val key: AttachmentItem = (second as AttachmentItem)
                val observableField = submitViewModel.attachments
                // The list is republished only when it contains the item; otherwise liveDataOfList
                // stays null and nothing is published.
                val liveDataOfList =
                    if (BooleanOps.isTrue((observableField.value as List<*>).contains(key))) observableField else null
                if (liveDataOfList != null) {
                    // Removal matches by id rather than by equality, so every entry that shares
                    // the item's id is dropped from the published list.
                    liveDataOfList.publish((liveDataOfList.value as Iterable<*>).filter { (it as AttachmentItem).id != key.id })
                }
                // Only FILE attachments also have their stored file removed from the "assignments"
                // folder, and that removal flow is collected in the view model's scope.
                if (key.kind === AttachmentKind.FILE) {
                    FlowOps.collectIn(
                        submitViewModel.fileRepository.removeFiles("assignments", ListOps.singletonList(key.id)),
                        submitViewModel.viewModelScope
                    )
                }
            }
            Unit
        }
        // The first line of the stack trace text is dropped before the rest is joined with
        // newlines, so the message shows only the frames below it, after the instance name.
        8 -> Texts.format(
            arrayOf<Any?>(
                first as String,
                CollectionOps.joinToText(
                    CollectionOps.skipFirst(TextOps.lines(MiscOps.stackTraceText(second as Throwable))),
                    "\n", null, null, null, 62
                )
            ),
            2,
            Locale.US,
            "SDK instance with name %s is not found, returning no-op implementation. " +
                "Please make sure to call Datadog.initialize([instanceName]) before getting the instance. " +
                "SDK instance was requested from:\n%s",
            "format(locale, this, *args)"
        )
        9 -> {
            // For example, delayMs 1000 grows to round(1100.0) = 1100, and with maxDelayMs 1050
            // the stored delay becomes 1050, so each call adds 10% until the cap is reached; the
            // latch is counted down only after the new delay is stored.
            val delayMs = MiscOps.round((first as BackoffState).delayMs * 1.1)
            val maxDelayMs: Long = first.maxDelayMs
            first.delayMs = Math.min(maxDelayMs, delayMs)
            (second as CountDownLatch).countDown()
        }
        10 -> "Unexpected consent migration from ${first as ConsentState} to ${second as ConsentState}"
        11 -> Texts.format(
            arrayOf<Any?>((first as File).path, (second as FileFolder).directory.path),
            2,
            Locale.US,
            "The file provided (%s) doesn't belong to the current folder (%s)",
            "format(locale, this, *args)"
        )
        // The chain is cast to the concrete implementation to read its request url, so any other
        // HttpChain implementation fails the cast.
        12 -> "${first as String} for OkHttp instrumentation is not found, skipping tracking of request with url=${((second as HttpChain) as RealHttpChain).request.url}"
        13 -> run {
            // Finds the single function or constructor whose JVM signature matches.
            val function = first as ReflectFunction
            val containingClass = function.container
            val internalName = second as String
            val jvmDescriptor = function.signature
            val allMembers: Iterable<*>
            val matching: List<*>
            // The name "<init>" selects constructors; any other name is looked up as a function
            // identifier with exactly that name.
            if (internalName == "<init>") {
                allMembers = CollectionOps.toList(containingClass.constructorDescriptors())
                matching = allMembers.filter { member ->
                    val constructor = member as ConstructorDescriptor
                    val signature: String
                    // A primary constructor of an inline class maps to a constructor-impl method
                    // returning void, so its return type is rewritten to the class type before the
                    // comparison.
                    if (constructor.isPrimary() && InlineClasses.isInlineClass(constructor.containingDeclaration())) {
                        val descriptor = SignatureMapper.mapSignature(constructor).asString()
                        // A mapped descriptor of any other shape is rejected with
                        // IllegalArgumentException instead of just failing to match.
                        if (!(TextOps.startsWith(descriptor, "constructor-impl", false) &&
                                TextOps.endsWith(descriptor, ")V", false))
                        ) {
                            throw IllegalArgumentException("Invalid signature of $constructor: $descriptor")
                        }
                        val withoutReturnType = TextOps.stripSuffix("V", descriptor)
                        val classId = DescriptorUtils.classId(constructor.containingDeclaration())!!
                        // For example, a descriptor ending in "(I)V" loses its final V and gains
                        // the class's JVM descriptor, giving "(I)" followed by the class type.
                        signature = withoutReturnType + JvmTypes.descriptorOf(classId.asString())
                    } else {
                        signature = SignatureMapper.mapSignature(constructor).asString()
                    }
                    signature == jvmDescriptor
                }
            } else {
                allMembers = containingClass.functionsByName(Name.identifier(internalName))
                matching = allMembers.filter {
                    SignatureMapper.mapSignature(it as FunctionDescriptor).asString() == jvmDescriptor
                }
            }

            // Zero matches and several matches both fail; the error lists every candidate in
            // allMembers, or says no members were found when that listing is empty.
            if (matching.size != 1) {
                val listing = CollectionOps.joinToText(allMembers, "\n", null, null, SharedFunctions.DESCRIPTOR_FORMATTER, 30)
                throw ResolutionError(
                    Texts.builderOf("Function '", internalName, "' (JVM signature: ", jvmDescriptor, ") not resolved in ")
                        .append(containingClass)
                        .append(':')
                        .append(if (listing.length == 0) " no members found" else "\n" + listing)
                        .toString(),
                    2
                )
            }
            CollectionOps.single(matching) as FunctionDescriptor
        }
        14 -> {
            val type = first as ReflectType
            val arguments = type.kotlinType.argumentList()
            // A type with no arguments returns the shared empty list without creating the lazy
            // classifier.
            if (arguments.isEmpty()) {
                EmptyItems
            } else {
                // The outer classifier is computed lazily, at most once per published value, and
                // shared by every argument's provider; PUBLICATION mode lets concurrent callers
                // compute it while only one result is kept.
                val lazyOuterPart = Preconditions.createLazy(LazyMode.PUBLICATION, ClassifierProvider(type, 0))
                val computeJavaType = second as Function0<*>?
                arguments.mapIndexed { index, item ->
                    val argument = item as TypeProjection
                    if (argument.isStarProjection()) {
                        TypeArgument.STAR
                    } else {
                        val argumentType = argument.type
                        // An argument type gets an ArgumentTypeProvider only when second supplies
                        // a function; otherwise it is built without one.
                        val typeAttr = if (computeJavaType == null) null else ArgumentTypeProvider(type, index, lazyOuterPart)
                        val simpleType = ReflectType(argumentType, typeAttr)
                        // Projection ordinals 0, 1 and 2 map to invariant, in and out, and any
                        // other ordinal throws.
                        when (argument.projectionKind().ordinal) {
                            0 -> TypeArgument(Variance.INVARIANT, simpleType)
                            1 -> TypeArgument(Variance.IN, simpleType)
                            2 -> TypeArgument(Variance.OUT, simpleType)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
        15 -> {
            val annotationClass = first as Class<*>
            val values = second as Map<*, *>
            val builder = StringBuilder()
            builder.append('@')
            builder.append(annotationClass.canonicalName)
            // The result is "@" plus the annotation's canonical name, then the map entries inside
            // parentheses, separated by ", " and each formatted by the shared entry formatter.
            CollectionOps.appendJoined(values.entries, builder, ", ", "(", ")", SharedFunctions.ENTRY_FORMATTER, 48)
            builder.toString()
        }
        16 -> {
            val factory = first as InterfaceClassFactory
            val module = factory.module
            val container = factory.containerProvider.invoke(module) as DeclarationOwner
            // The new interface's only supertype is the module's Any type.
            val supertypes = ListOps.singletonList(module.builtIns().anyType())
            val storageManager = second as StorageManager
            val descriptor = ClassDescriptorImpl(
                container,
                InterfaceClassFactory.CLASS_NAME,
                Modality.ABSTRACT,
                ClassKind.INTERFACE,
                supertypes,
                storageManager
            )
            // The descriptor is initialized with a CloneableScope built over itself before it is
            // returned, so callers receive it already set up.
            descriptor.initialize(CloneableScope(storageManager, descriptor), EmptyItemSet, null)
            descriptor
        }
        17 -> {
            val builtIns = first as PlatformBuiltIns
            val builtInsModule = builtIns.builtInsModule()
            // The customizer receives the built-ins module, the storage manager from second and a
            // SupportLambda that wraps these built-ins.
            BuiltInsCustomizer(builtInsModule, second as StorageManager, SupportLambda(14, builtIns))
        }
        18 -> {
            val customizer = first as BuiltInsCustomizer
            val module = customizer.moduleHolder().module
            // The class is looked up by CLASS_ID in the customizer's module, with a ClassCreator
            // bound to the same storage manager and module handed over, and its default type is
            // returned.
            Preconditions.findClass(
                module,
                InterfaceClassFactory.CLASS_ID,
                ClassCreator(second as StorageManager, customizer.moduleHolder().module)
            ).defaultType()
        }
        19 -> {
            val obj = first as LazyJavaClass
            val qVar = second as ClassDescriptor
            val context = obj.context
            val components = context.components as JavaComponents
            // Every component is copied field by field into a fresh JavaComponents, so the child
            // context owns a separate components object while it shares type parameters and lazy
            // qualifiers with the parent context.
            val copiedComponents = JavaComponents(
                components.storageManager,
                components.javaClassFinder,
                components.kotlinClassFinder,
                components.deserializedResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.propertyInitializer,
                components.samConversionResolver,
                components.sourceElementFactory,
                components.moduleClassResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.lookupTracker,
                components.module,
                components.reflectionTypes,
                components.qualifierResolver,
                components.signatureEnhancement,
                components.javaClassesTracker,
                components.settings,
                components.typeChecker,
                components.typeEnhancement,
                components.syntheticPartsProvider
            )
            val childContext = ResolverContext(
                copiedComponents,
                context.typeParameters as TypeParameterResolver,
                context.lazyQualifiers as LazyValue<*>
            )
            // The new class keeps the original containing declaration and Java class but uses the
            // descriptor passed in second.
            LazyJavaClass(childContext, obj.containingDeclaration(), obj.javaClass, qVar)
        }
        // A primitive type reference is mapped to the default type of the matching built-in
        // primitive class.
        21 -> (first as ResolverContext).module().builtIns()
            .primitiveClass((second as PrimitiveTypeRef).primitiveType)
            .defaultType()
        // Reading defaultQualifiers forces the lazy value, and a null result is passed on to
        // mergeDefaults unchanged.
        22 -> {
            val context = first as ResolverContext
            val annotations = (second as Annotated).annotations
            (context.components as JavaComponents).qualifierResolver.mergeDefaults(
                (context.defaultQualifiers as LazyValue<*>).value as QualifiersByElement?,
                annotations
            )
        }
        // Tag 23 performs the same merge as tag 22, but takes the Annotations value directly
        // instead of reading it from an Annotated element.
        23 -> {
            val context = first as ResolverContext
            val annotations = second as Annotations
            (context.components as JavaComponents).qualifierResolver.mergeDefaults(
                (context.defaultQualifiers as LazyValue<*>).value as QualifiersByElement?,
                annotations
            )
        }
        24 -> LazyJavaPackageFragment((first as JavaPackageResolver).context, second as JavaPackage)
        25 -> {
            val javaClassFinder = ((first as ResolverContext).components as JavaComponents).javaClassFinder
            val packageFqName = (second as JavaPackageScope).ownerPackage.fqName
            // No class names are known in advance for this package.
            null
        }
        // Type parameter annotations are loaded with the name resolver of the container's own
        // context.
        26 -> {
            val context = (first as AnnotationsContainer).context
            ((context.components as DeserializationComponents).annotationLoader as AnnotationLoader)
                .loadTypeParameterAnnotations(second as TypeParameterProto, context.nameResolver as NameResolver)
        }
        27 -> {
            val member = first as DeserializedMember
            // The loaded type annotations are copied into a list before being returned.
            CollectionOps.toList(
                ((member.context.components as DeserializationComponents).annotationLoader as AnnotationLoader)
                    .loadTypeAnnotations(member.container, second as TypeProto)
            )
        }
        else -> {
            first as AbstractTypeConstructor
            val supertypes = (second as SupertypeSnapshot).allSupertypes()
            val refined = ArrayList<Any?>(Sizes.capacityOf(supertypes))
            val iterator = supertypes.iterator()
            // No refiner is available here, so any supertype fails.
            if (iterator.hasNext()) {
                iterator.next() as KotlinType
                throw NullPointerException()
            }
            // Only an empty supertype snapshot reaches this line, returning the preallocated empty
            // list.
            refined
        }
    }
}
