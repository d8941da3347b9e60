package flows

import app.auth.session.UpdateTimeZoneFlowLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** The user's time zone update as a flow: collecting it sends the update and emits its one result. */
class TimeZoneUpdateFlow(private val update: UpdateTimeZoneFlowLambda) : Flow<Any?> {
    private val results = flow<Any?> { update(this) }

    override suspend fun collect(collector: FlowCollector<Any?>) = results.collect(collector)
}
