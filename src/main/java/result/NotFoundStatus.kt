package result

/**
 * The reason a [Failure] carries when the server answered 404: the thing asked for (e.g. the notification device)
 * is not known there.
 */
object NotFoundStatus
