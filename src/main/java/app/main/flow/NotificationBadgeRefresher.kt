/*
 * Acts only when notifications are enabled and pushSchoolId is a positive long; a null enabled
 * value counts as off. It then selects that school first and the notifications section second.
 */
package app.main.flow

import app.core.isPositiveLong
import app.core.orFalse
import app.school.model.FeedType
import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新通知标记，在通知开关打开且重置时间有效时更新数据。
 */
class NotificationBadgeRefresher(private val model: MainActivityViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        val enabled = model.notificationsEnabled.value.orFalse()
        if (!enabled) return
        val schoolId = model.pushSchoolId
        if (!isPositiveLong(schoolId)) return
        // 条件通过 - 刷新通知数据
        model.currentSchoolUseCase.selectSchool(model.pushSchoolId)
        model.currentSectionUseCase.selectSectionOfType(FeedType.NOTIFICATIONS)
    }
}
