@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.session2

import app.auth.session.AuthRepository
import app.auth.state.AssessmentState
import app.chat.thread.MessageType
import app.classwork.ClassworkItem
import app.core.AppUtilsKt
import app.core.SuccessUiState
import app.core.UiState
import app.data.ResponseMapper
import app.database.queries.FlowUtils
import app.events.ContextEvent
import app.events.EventMessage
import app.events.MessageKind
import app.flags.ContextChangeListener
import app.flags.FlagContextBuilder
import app.flags.FlagLogLevel
import app.flow.ValueCollector
import app.graphql.GraphOperation
import app.hints.HintPriority
import app.logging.DebugLog
import app.monitoring.Monitoring
import app.network.result.ErrorResult
import app.network.result.GeneralErrorResult
import app.network.result.IdleResult
import app.network.result.LoadingResult
import app.reporting.CrashReporter
import app.rooms.RoomsUser
import app.text.StringUtils
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.classwork.ui.ClassworkListViewModel
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Each kind is a separate coroutine body sharing this class.
class LoginResultStep : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    var label: Int = 0

    var p1: Any? = null

    val kind: Int

    var p2: Any? = null

    val receiverRef: Any?

    constructor(model: LoginViewModel, input: String?, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 3
        p2 = input
        receiverRef = model
    }

    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        receiverRef = receiver
    }

    constructor(completion: Continuation<Any?>?, receiver: Any?, kind: Int) : super(3, completion) {
        this.kind = kind
        receiverRef = receiver
    }

    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (kind) {
        0 -> {
            val step = LoginResultStep(receiverRef, c as Continuation<Any?>?, 0)
            step.p1 = a
            step.p2 = b
            step.invokeSuspend(Result.success(Unit))
        }
        1 -> {
            val step = LoginResultStep(receiverRef, c as Continuation<Any?>?, 1)
            step.p1 = a
            step.p2 = b
            step.invokeSuspend(Result.success(Unit))
        }
        2 -> launchSingle(a as ValueCollector, b, c as Continuation<Any?>)
        3 -> {
            val step = LoginResultStep(receiverRef as LoginViewModel, p2 as String?, c as Continuation<Any?>?)
            step.p1 = b
            step.invokeSuspend(Result.success(Unit))
        }
        4 -> {
            val step = LoginResultStep(receiverRef, c as Continuation<Any?>?, 4)
            step.p1 = a
            step.p2 = b
            step.invokeSuspend(Result.success(Unit))
        }
        5 -> {
            val step = LoginResultStep(receiverRef, c as Continuation<Any?>?, 5)
            step.p1 = a
            step.p2 = b
            step.invokeSuspend(Result.success(Unit))
        }
        6 -> launchSingle(a as ValueCollector, b, c as Continuation<Any?>)
        7 -> launchWithArgs(a as ValueCollector, b as Array<Any?>, c as Continuation<Any?>)
        else -> launchWithArgs(a as ValueCollector, b as Array<Any?>, c as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val current = p1 as ViewportHint
                val next = p2 as ViewportHint
                val loadDirection = receiverRef as LoadDirection
                val newer = if (next.generation > current.generation) {
                    true
                } else if (next.generation >= current.generation) {
                    HintPriority.isPreferred(next.hint, current.hint, loadDirection)
                } else {
                    false
                }
                if (newer) next else current
            }

            1 -> {
                var handled = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = p1 as ValueCollector
                        when (val value = p2) {
                            is IdleResult, is LoadingResult -> {}
                            is ErrorResult -> {
                                p1 = null
                                label = 1
                                if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            is GeneralErrorResult -> {
                                println(
                                    "Received general error while executing operation " +
                                        ((receiverRef as OperationCall).operation as GraphOperation).name() +
                                        ": " + value.error
                                )
                                handled = true
                            }
                            else -> {
                                p1 = null
                                label = 2
                                if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                handled = true
                            }
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        handled = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                handled
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = p1 as ValueCollector
                        val state = p2 as UiState<*>
                        DebugLog.instance.debug("Resource: $state")
                        val viewModel = receiverRef as LoginViewModel

                        val authRepo = viewModel.authRepository
                        val urnUserId = (state.data() as RoomsUser).id
                        authRepo.urnUserId.update(urnUserId)
                        authRepo.userId.update(
                            StringUtils.substringAfter(urnUserId, "urn:branelor:global:sso:user:", urnUserId)
                        )

                        viewModel.authRepository.timeZone.update((state.data() as RoomsUser).timeZone)
                        viewModel.authRepository.services.update((state.data() as RoomsUser).services)

                        val visitorId = (state.data() as RoomsUser).id
                        val roomsRole = (viewModel.authRepository.accountState.value as AssessmentState).roomsRole
                        val accountClientId =
                            (viewModel.authRepository.accountState.value as AssessmentState).clientId.toString()
                        val schoolId = viewModel.schoolId.toString()
                        val extraInfo = LinkedHashMap<String, Any?>()
                        extraInfo["RoomsUserType"] = roomsRole.uppercase(Locale.ROOT)
                        val core = Monitoring.getCore(null)
                        core.setUserInfo(visitorId, null, null, extraInfo)
                        CrashReporter.getInstance().setCustomKey(roomsRole, "rooms")
                        CrashReporter.getInstance().setCustomKey(accountClientId, "ClientId")
                        CrashReporter.getInstance().setCustomKey(schoolId, "SchoolId")

                        val flags = viewModel.featureFlags
                        val key = (state.data() as RoomsUser).id
                        val flagClientId = (state.data() as RoomsUser).clientId
                        val entityType = (state.data() as RoomsUser).entityType
                        val client = flags.client
                        if (client != null) {
                            val builder = FlagContextBuilder(key)
                            builder.set("client_id", LDValue.j(flagClientId))
                            builder.set("entity_type", LDValue.j(entityType))
                            val context = LDContext.b(com.launchdarkly.sdk.i_2(builder))
                            if (!context.p()) {
                                val logHolder = client.F
                                val error = context.d()
                                logHolder.logger.log(
                                    FlagLogLevel.WARN,
                                    "identify() was called with an invalid context: {}",
                                    error,
                                )
                                LaunchDarklyException("Invalid context: " + context.d())
                            } else {
                                val identified = com.launchdarkly.sdk.android.z_2.J.e(
                                    context,
                                    com.launchdarkly.sdk.android.z_2.J(),
                                )
                                val future = com.launchdarkly.sdk.android.x_2()
                                val instances = client.o()
                                val remaining = AtomicInteger(instances.size)
                                val callback = com.launchdarkly.sdk.android.y_2(client, remaining, future)
                                for (instance in instances.values as Collection<com.launchdarkly.sdk.android.z_2>) {
                                    instance.C.h = identified
                                    val connectivity = instance.E
                                    val listener = connectivity.o.get() as ContextChangeListener?
                                    val previousContext = connectivity.p.getAndSet(identified) as LDContext
                                    if (previousContext !== identified && previousContext != identified) {
                                        if (listener != null &&
                                            !listener.onContextChanged(!connectivity.b.J.get(), identified)
                                        ) {
                                            callback.a(null)
                                        } else {
                                            connectivity.e(true, callback)
                                        }
                                    } else {
                                        callback.a(null)
                                    }
                                    val eventSource = instance.D
                                    val event = ContextEvent(System.currentTimeMillis(), identified)
                                    val dispatcher = eventSource.C
                                    if (!dispatcher.closed.get()) {
                                        val message = EventMessage(MessageKind.EVENT, event, false)
                                        if (dispatcher.inbox.offer(message)) {
                                            continue
                                        }
                                        val alreadyWarned = dispatcher.capacityWarned
                                        dispatcher.capacityWarned = true
                                        if (!alreadyWarned) {
                                            dispatcher.logger.warn(
                                                "Events are being produced faster than they can be processed; some events will be dropped"
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        val clientRepository = viewModel.clientRepository
                        val checkedClientId = (state.data() as RoomsUser).clientId
                        val clientId = if (AppUtilsKt.isPresent(checkedClientId)) {
                            checkedClientId
                        } else {
                            null
                        }

                        val firstFetch = ResponseMapper(
                            clientRepository,
                            5,
                            clientId ?: viewModel.clientId.toString(),
                        ).flow
                        label = 1
                        if (FlowUtils.emitAll(this, firstFetch, collector) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            3 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val error = p1 as Throwable
                val input = p2 as String?
                if (input.isNullOrEmpty()) {
                    AuthRepository.reset((receiverRef as LoginViewModel).authRepository, 0, 3)
                }
                (receiverRef as LoginViewModel).showError(
                    error.message ?: "",
                    false,
                )
                Unit
            }

            4 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val previous = p1 as MessageUI?
                val current = p2 as MessageUI?
                val viewModel = receiverRef as MessagesThreadViewModel
                if (previous != null && current != null) {
                    val userId = current.createdBy.userId
                    val user = viewModel.currentUser
                    if (userId != user.id || previous.createdBy.userId != user.id) {
                        val prevCreated = AppUtilsKt.orZero(AppUtilsKt.toEpochMillis(previous.createdAt))
                        val thread = viewModel.thread
                        val lastRead1 = thread.value as ThreadUI?
                        if (prevCreated > AppUtilsKt.orZero(lastRead1?.lastMessageReadAt)) {
                            val currCreated = AppUtilsKt.orZero(AppUtilsKt.toEpochMillis(current.createdAt))
                            val lastRead2 = thread.value as ThreadUI?
                            if (currCreated < AppUtilsKt.orZero(lastRead2?.lastMessageReadAt)) {
                                MessageUI(
                                    createdAt = current.createdAt,
                                    messageType = MessageType.MESSAGE_TYPE_SEPARATOR,
                                    isSelected = false,
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            5 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val state = p1 as UiState<*>
                val subjects = p2 as SnapshotItems
                if (state is SuccessUiState<*>) {
                    val viewModel = receiverRef as ClassworkListViewModel
                    var hasShared = false
                    for (subject in subjects) {
                        if ((subject as ClassworkItem).isShared()) {
                            hasShared = true
                            break
                        }
                    }
                    viewModel.hasSharedItems.update(hasShared)
                }
                Unit
            }

            6 -> {
                val collector: ValueCollector
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = p1 as ValueCollector
                        val argument = p2
                        val block = receiverRef as Function2<Any?, Continuation<Any?>, Any?>
                        p1 = collector
                        label = 1
                        value = block.invoke(argument, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = p1 as ValueCollector
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                p1 = null
                label = 2
                if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }

            7 -> {
                val collector: ValueCollector
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = p1 as ValueCollector
                        val args = p2 as Array<Any?>
                        val block = receiverRef as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>
                        val first = args[0]
                        val second = args[1]
                        val third = args[2]
                        p1 = collector
                        label = 1
                        value = block.invoke(first, second, third, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = p1 as ValueCollector
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                p1 = null
                label = 2
                if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }

            else -> {
                val collector: ValueCollector
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = p1 as ValueCollector
                        val args = p2 as Array<Any?>
                        val block = receiverRef as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
                        val first = args[0]
                        val second = args[1]
                        val third = args[2]
                        val fourth = args[3]
                        p1 = collector
                        label = 1
                        value = block.invoke(first, second, third, fourth, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = p1 as ValueCollector
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                p1 = null
                label = 2
                if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
        }
    }

    fun launchSingle(a: ValueCollector, b: Any?, completion: Continuation<Any?>): Any? = when (kind) {
        2 -> {
            val step = LoginResultStep(completion, receiverRef as LoginViewModel, 2)
            step.p1 = a
            step.p2 = b
            step.invokeSuspend(Result.success(Unit))
        }
        else -> {
            val step = LoginResultStep(receiverRef as Function2<Any?, Continuation<Any?>, Any?>, completion, 6)
            step.p1 = a
            step.p2 = b
            step.invokeSuspend(Result.success(Unit))
        }
    }

    fun launchWithArgs(a: ValueCollector, args: Array<Any?>, completion: Continuation<Any?>): Any? = when (kind) {
        7 -> {
            val step = LoginResultStep(
                completion,
                receiverRef as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>,
                7,
            )
            step.p1 = a
            step.p2 = args
            step.invokeSuspend(Result.success(Unit))
        }
        else -> {
            val step = LoginResultStep(
                completion,
                receiverRef as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>,
                8,
            )
            step.p1 = a
            step.p2 = args
            step.invokeSuspend(Result.success(Unit))
        }
    }
}
