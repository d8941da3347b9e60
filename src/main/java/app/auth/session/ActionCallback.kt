package app.auth.session

class ActionCallback(
    private val kind: Int,
    private val function: (Any?) -> Unit,
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {
        // Every kind forwards the value unchanged to the wrapped function.
        when (kind) {
            0 -> {
                function(t)
            }

            1 -> {
                function(t)
            }

            else -> {
                function(t)
            }
        }
    }
}
