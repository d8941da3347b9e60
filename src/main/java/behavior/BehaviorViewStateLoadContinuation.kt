/*
 * Builds the behavior screen state. It first emits a loading state, then fetches class rewards and
 * the student's incentives concurrently in the caller's scope and waits for both. Rewards are
 * flagged as redeemable against the student's balance, and the incentive history is ordered by
 * createdAt, latest first. When the student fetch does not succeed, nothing more is emitted, so
 * the state stays at LOADING.
 */
package behavior

import com.branelor.pbis.behavior.BehaviorViewModel
import app.core.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.ui.model.PbisIncentiveUI
import app.ui.model.PbisStudentUI
import app.ui.model.RedeemableRewardUI
import app.qualalix.ClassIncentivesSuccess
import app.qualalix.StudentIncentivesSuccess

suspend fun BehaviorViewModel.loadViewState(scope: CoroutineScope) = with(scope) {
    mutableViewState.emit(ViewState(viewStatus = ViewStatus.LOADING))

    val deferredClassIncentives = async {
        val classId = classesRepository.selectedClass.value.value.classId
        fetchClassRewardsUseCase.fetchClassIncentives(classId)
    }

    val deferredUserIncentives = async {
        val classId = classesRepository.selectedClass.value.value.classId
        // A guardian uses the selected ward's id. Non-guardians, or a null ward id, fall back to
        // the current user's id.
        val wardId =
            roomsInfoRepository.selectedWard.value.userId.takeIf {
                authRepository.userInfoState.value.isGuardian()
            } ?: roomsInfoRepository.currentUser.value.userId

        fetchStudentOverviewUseCase.fetchStudentIncentives(classId, wardId)
    }

    // Both requests are already running, so the awaits only wait for the slower one.
    val upcomingList = deferredUserIncentives.await()
    val classList = deferredClassIncentives.await()

    if (upcomingList is StudentIncentivesSuccess) {
        val studentUI = upcomingList.data.run {
            PbisStudentUI(this.userId, this.avatarUrl, "$firstName $lastName", this.balance)
        }

        val rewardsList = if (classList is ClassIncentivesSuccess) {
            classList.data.map {
                // A reward is enabled when the balance covers its cost, and a missing cost counts
                // as zero. For example, a balance of 10 enables a 10-point reward but not an
                // 11-point one.
                val isAvailable = studentUI.balance >= it.value.orZero()
                RedeemableRewardUI(
                    value = it.value.orZero(),
                    id = it.id.orEmpty(),
                    name = it.title.orEmpty(),
                    icon = "${it.icon}.png",
                    isEnabled = isAvailable
                )
            }
        } else {
            // A failed class fetch still produces the student view, just with no rewards.
            emptyList()
        }

        // Copying the current value keeps any fields this load does not set.
        val currentView = mutableViewState.value
        mutableViewState.value = currentView.copy(
            viewStatus = ViewStatus.SUCCESS,
            student = studentUI,
            rewardsList = rewardsList,
            incentiveList = upcomingList.data.incentives.map {
                PbisIncentiveUI(
                    it.id,
                    it.title,
                    it.value,
                    it.type,
                    it.icon,
                    it.createdAt
                )
            }.sortedByDescending { it.createdAt }
        )
    }
}
