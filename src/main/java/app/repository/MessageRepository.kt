/*
 * Serves subscription settings from the local cache, falling back to the remote source, with one
 * mutex serializing every load and save. A failed cache read is returned as is; only a successful
 * read with both subscriptions disabled triggers the remote fetch, a cache write and a fresh cache
 * read.
 */
package app.repository

import app.cache2.SubscriptionCacheStore
import app.subscriptions.Subscriptions
import app.subscriptions2.SubscriptionDataSource
import util.isSuccess
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.DataResult
import result.Failure
import result.Success

class MessageRepository(
    private val remote: SubscriptionDataSource,
    private val local: SubscriptionCacheStore,
){
   /**
    * Kotlin's Mutex is not reentrant, so code holding it must not call this class's own methods,
    * or it suspends forever.
    */
   private val job = Mutex()
    suspend fun loadSubscriptions(orgId: Int): DataResult {
        job.withLock {
            // cached subscriptions are returned when either one is set, otherwise they are fetched, saved and re-read
            val localSubs = local.fetchSubscriptions()
            if (localSubs.isSuccess) {
                val subs = localSubs.value as Subscriptions
                if (subs.mediaSubscription.isEnabled || subs.roomsSubscription.isEnabled) {
                    return localSubs
                }
            } else {
                // A failed cache read ends the load here, with no remote fetch.
                return localSubs
            }
            val postModel = remote.fetchSubscriptions(orgId)
            if (!postModel.isSuccess) {
                return  postModel
            }
            val saved = local.saveSubscriptions((postModel as Success).value as Subscriptions)
            if (!saved.isSuccess) {
                // A failed save returns before the re-read, so unsaved remote data never reaches
                // the caller.
                return  Failure((saved as DataResult as Failure).failure)
            }
            return local.fetchSubscriptions()
        }
    }
    suspend fun saveSubscriptions(subscriptions: Subscriptions): DataResult {
        job.withLock{
            val result = local.saveSubscriptions(subscriptions)
            if(!result.isSuccess){
                return Failure((result as DataResult as Failure).failure)
            }
            else{
              return Success(Unit)
            }
        }
        }
    }
