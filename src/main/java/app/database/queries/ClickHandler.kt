package app.database.queries

/** A list item's click function as its binding holds it: [handler] is the function the item's views call. */
class ClickHandler {
    var handler: Any? = null

    fun bind(value: Any?) {
        handler = value
    }

    fun result(): results.HandlerResult = results.HandlerResult(handler)
}
