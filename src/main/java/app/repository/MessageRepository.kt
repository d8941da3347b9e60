package app.repository

import app.cache2.SubscriptionCacheStore
import app.subscriptions.Subscriptions
import app.subscriptions2.SubscriptionDataSource
import fk.isSuccess
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.DataResult
import result.Failure
import result.Success

class MessageRepository(
    private val remote: SubscriptionDataSource,
    private val local: SubscriptionCacheStore,
){
   private val job = Mutex()
    suspend fun loadMessage(userId: Int): DataResult<Subscriptions, Exception> {
        job.withLock {
            // cached subscriptions are returned when either one is set, otherwise they are fetched, saved and re-read
            val localSubs = local.fetchSubscriptions()
            if (localSubs.isSuccess) {
                val subs = (localSubs as Success<Subscriptions, Exception>).value
                if (subs.mediaSubscription.buildSettings || subs.roomsSubscription.buildSettings) {
                    return localSubs
                }
            } else {
                return localSubs
            }
            val postModel = remote.fetchSubscriptions(userId)
            if (!postModel.isSuccess) {
                return  postModel
            }
            val saved = local.saveSubscriptions((postModel as Success<Subscriptions, Exception>).value)
            if (!saved.isSuccess) {
                return  Failure((saved as Failure<Unit, Exception>).value)
            }
            return local.fetchSubscriptions()
        }
    }
    suspend fun updateAttachment(subscriptions: Subscriptions): DataResult<Unit, Exception> {
        job.withLock{
            val result = local.saveSubscriptions(subscriptions)
            if(!result.isSuccess){
                return Failure((result as Failure<Unit, Exception>).value)
            }
            else{
              return Success(Unit)
            }
        }
        }
    }
