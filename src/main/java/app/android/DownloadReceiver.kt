/*
 * Broadcast receiver whose mode is fixed by the constructor used. In mode 0 it is built by
 * DownloadEnqueuer: it matches the completed download's id against the enqueuer's downloadId, then
 * passes that download's status to the callback. In mode 1 it notifies a
 * PlayServicesPackageListener when a broadcast's data names the Play services package.
 */
package app.android

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.android.PlayServicesPackageListener

class DownloadReceiver : BroadcastReceiver {
    // 0: reports the status of a finished download to the listener, 1: reacts to Google Play services package events
    val mode: Int
    /**
     * Holds a (Int) -> Unit in mode 0 and a PlayServicesPackageListener in mode 1; onReceive casts
     * it according to mode.
     */
    val target: Any?
    var owner: Any? = null

    constructor(owner: DownloadEnqueuer, target: (Int) -> Unit) : super() {
        mode = 0
        this.owner = owner
        this.target = target
    }

    @Synchronized
    fun unregister() {
        (owner as Context?)?.unregisterReceiver(this)
        owner = null
    }

    override
    fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            0 -> {
                val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                (owner as DownloadEnqueuer).takeIf { it.downloadId == downloadId }?.run {
                    // use closes the cursor, and when the query returns no row the callback is not
                    // called.
                    downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor -> cursor.takeIf { it.moveToFirst() }
                        ?.run { (target as (Int) -> Unit)(getInt(getColumnIndex(DownloadManager.COLUMN_STATUS)))
                        } }
                }
            }
            else -> {
                // For a package: URI, schemeSpecificPart is the package name.
                intent!!.data?.takeIf { "com.google.android.gms" == it.schemeSpecificPart }
                    ?.run { (target as PlayServicesPackageListener).onPlayServicesPackageChanged()
                        unregister()
                    }
            }
        }
    }

    constructor(target: PlayServicesPackageListener) : super() {
        mode = 1
        this.target = target
    }
}
