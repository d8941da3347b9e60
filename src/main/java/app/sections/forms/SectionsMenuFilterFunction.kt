/*
 * Returns the event unchanged unless shouldFilter is set; otherwise it rebuilds the event with its
 * flow wrapped in FilteredFlow and keeps its state and meta.
 */
package app.sections.forms

import app.session2.FilteredFlow
import app.session2.ThreadEvent

suspend fun filterThreadEvents(
    input: ThreadEvent,
    shouldFilter: Boolean
): ThreadEvent {
    if (!shouldFilter) {
        return input
    }
    return ThreadEvent(
        FilteredFlow(input.flow, filterPredicate(), 0),
        input.state,
        input.meta
    )
}
