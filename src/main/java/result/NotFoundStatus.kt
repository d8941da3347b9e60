package result

/** The reason a [Failure] carries when the server answered 404: what was asked for is not there. */
object NotFoundStatus
