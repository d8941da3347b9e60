package result

// The outcome of a load: a Success with its data or a Failure with what went wrong
sealed class DataResult
