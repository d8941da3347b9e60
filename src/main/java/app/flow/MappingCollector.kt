/*
 * Reshapes each upstream value according to a numeric kind before handing it to the wrapped
 * collector: some kinds extract a field, some filter, and some replace the value. A value of the
 * wrong type makes its cast throw ClassCastException inside emit.
 */
package app.flow

import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.core.ValueSource
import app.init.AppInitializer
import app.init.ValueInitializer
import app.notification.DeviceState
import app.school.model.FeedType
import app.school.model.School
import app.school.model.Section
import assignment.AssignmentDetails
import com.branelor.chat.provider.domain.models.Message
import events.MessageEvents
import kotlinx.coroutines.flow.FlowCollector
import result.DataResult
import result.Success
import util.ResultUtils

// Maps, filters or replaces each value according to [kind] before passing it on to [delegate].
class MappingCollector(val delegate: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      // Emits a new list holding only the favourite schools, and still emits when that list is
      // empty.
      0 -> delegate.emit((value as List<School>).filter { it.isFavourite })
      1 -> delegate.emit((value as DeviceState).timestamp)
      2 -> delegate.emit((value as School).settings.text)
      3 -> delegate.emit(((value as OnceValueHolder<*>).value as ValueSource).getValue())
      4 -> { if ((value as Section).type != FeedType.UNKNOWN) delegate.emit(value) }
      // A failed result becomes a fresh AppInitializer, while a success has its payload wrapped.
      5 -> delegate.emit(if (!ResultUtils.isSuccess(value as DataResult)) AppInitializer() else ValueInitializer((value as Success).value))
      6 -> delegate.emit(Success(value as List<*>))
      // Kinds 7 and 8 behave alike and drop anything that is not a SuccessUiState.
      7 -> { if (value is SuccessUiState) delegate.emit(value) }
      8 -> { if (value is SuccessUiState) delegate.emit(value) }
      9 -> delegate.emit((value as ValueSource).getValue())
      10 -> delegate.emit((value as ValueSource).getValue())
      // Passes on the holder itself, and only when the title is non-empty.
      11 -> { if (((value as OnceValueHolder<*>).value as AssignmentDetails).title.length > 0) delegate.emit(value) }
      12 -> {
        value as Message
        // The message content is unused, so each message yields a newly created event.
        delegate.emit(MessageEvents.create())
      }
      else -> { if (value != null) delegate.emit(value) }
    }
  }
}
