package content

import result.DataResult

/** The repository behind ActionHandler's kind 9 (its use case's wrapped target): only the call that kind makes. */
interface ContentRepositoryImpl {
    suspend fun fetchContent(): DataResult
}
