package app.result

import app.init.Success
import app.notifications.model.NotificationList

/** Whether a load-style result (the init kind's [Success] or a failure such as AppInitializer) carries its value. */
fun Any?.isSuccess(): Boolean = this is Success

/** The notifications page a successful notifications load carries. */
fun Any?.success(): NotificationList = (this as Success).result as NotificationList
