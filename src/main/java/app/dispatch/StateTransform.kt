package app.dispatch

import app.assignment.AssignmentDetails
import app.core.AppUtilsKt
import app.core.LoadingUiState
import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.core.ValueSource
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.notification.DeviceState
import util.ResultUtils
import app.school.model.School
import app.school.model.Section
import app.state.StateFactory
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that maps each collected value according to [caseIndex]
 * and forwards the result to [delegate].
 */
class StateTransform(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Rethrow stored failures, emit the stored data value
            0 -> {
                val m = value as y0.m0_2
                if (m is y0.i_2) throw m.a
                if (m is y0.h_2) throw m.a
                if (m !is y0.b_2) {
                    if (m is y0.n0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                delegate.emit(m.a)
            }

            // Rebuild the value around its downstream flow and emit it
            1 -> {
                val f2 = value as r1.f2_2
                val flow = f2.b.f
                val transformed = mu.t_2(r1.e2_2(f2, null), flow)
                val r = mu.r_2(transformed, r1.d0_2(f2, null, 1))
                val a2 = f2.a
                val b = a2.b
                val z1 = IndexedFunction(8, f2)
                val c = a2.c
                delegate.emit(r1.f5_2(r, b, c, z1))
            }

            // Emit D when it is set
            2 -> {
                val o3 = (value as fr.g_2).D
                if (o3 != null) delegate.emit(o3)
            }

            // Emit the school's settings text
            3 -> {
                val e = (value as School).settings.text
                delegate.emit(e)
            }

            // Emit the school id
            4 -> {
                val id = (value as School).id
                delegate.emit(id)
            }

            // Forward only SuccessUiState values
            5, 6, 7, 8, 10, 24 -> {
                if (value is SuccessUiState) delegate.emit(value)
            }

            // Emit the wrapped value
            9 -> {
                val o3 = (value as ValueSource).getValue()
                delegate.emit(o3)
            }

            // Forward everything except LoadingUiState values
            11, 12, 13, 14, 15 -> {
                if (value !is LoadingUiState) delegate.emit(value)
            }

            // Forward holders whose details text is not empty
            16, 18 -> {
                val details = (value as OnceValueHolder).value as AssignmentDetails
                if (details.text.length > 0) delegate.emit(value)
            }

            // Emit a freshly created state for each message
            17 -> {
                val message = value as Message
                val q = StateFactory.create()
                delegate.emit(q)
            }

            // Emit the result of a Success, if any
            19 -> {
                val c = value as BaseInitializer
                var o1: Any? = null
                if (c is Success) o1 = c.result
                if (o1 != null) delegate.emit(o1)
            }

            // Emit the school id
            20 -> {
                val a2 = (value as School).id
                delegate.emit(a2)
            }

            // Emit the section id
            21, 22 -> {
                val a2 = (value as Section).id
                delegate.emit(a2)
            }

            // Emit whether the number passes isPositiveLong
            23 -> {
                val longValue = (value as Number).toLong()
                val b = AppUtilsKt.isPositiveLong(longValue)
                delegate.emit(b)
            }

            // Wrap a successful result in Success, otherwise AppInitializer
            25 -> {
                val h = value as result.CallbackRegistry
                val c: BaseInitializer = if (!ResultUtils.isSuccess(h)) AppInitializer() else {
                    val a2 = (h as app.session2.Success).value
                    app.init.Success(a2)
                }
                delegate.emit(c)
            }

            // Same as above, but an empty list also gives AppInitializer
            26 -> {
                val h = value as result.CallbackRegistry
                val c: BaseInitializer = if (!ResultUtils.isSuccess(h)) AppInitializer() else {
                    val a2 = (h as app.session2.Success).value as List<*>
                    if (a2.isEmpty()) AppInitializer() else app.init.Success(a2)
                }
                delegate.emit(c)
            }

            // Wrap the device state in Success
            27 -> {
                val a1 = (value as DeviceState)
                val f = app.session2.Success(a1)
                delegate.emit(f)
            }

            // Wrap the list in Success
            28 -> {
                val list = value as List<*>
                val f = app.session2.Success(list)
                delegate.emit(f)
            }

            // Emit whether the list has exactly one item
            else -> {
                val b = (value as List<*>).size == 1
                delegate.emit(b)
            }
        }
    }
}
