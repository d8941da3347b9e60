package result

// Type 0 reads the failure value, any other type reads the success data
class ResultValueGetter(private val result: DataResult, private val type: Int) : () -> Any? {
    override fun invoke() = when (type) {
        0 -> (result as Failure).failure
        else -> (result as Success).value
    }
}
