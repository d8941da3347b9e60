package result

/**
 * The name repositories give a [DataResult] when they say what its [Success] carries.
 */
typealias Result<T> = DataResult
