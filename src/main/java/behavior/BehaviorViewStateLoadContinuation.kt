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
        val classId = classesRepository.selectedClass.value.data.id
        fetchClassRewardsUseCase.fetchClassIncentives(classId)
    }

    val deferredUserIncentives = async {
        val classId = classesRepository.selectedClass.value.data.id
        val wardId =
            roomsInfoRepository.selectedWard.value.userId.takeIf {
                authRepository.accountState.value.isGuardian()
            } ?: roomsInfoRepository.currentUser.value.userId

        fetchStudentOverviewUseCase.fetchStudentIncentives(classId, wardId)
    }

    val upcomingList = deferredUserIncentives.await()
    val classList = deferredClassIncentives.await()

    if (upcomingList is StudentIncentivesSuccess) {
        val studentUI = upcomingList.data.run {
            PbisStudentUI(this.userId, this.balance, this.avatarUrl, "$firstName $lastName")
        }

        val rewardsList = if (classList is ClassIncentivesSuccess) {
            classList.data.map {
                val isAvailable = studentUI.balance >= it.value
                RedeemableRewardUI(
                    cost = it.value.orZero(),
                    id = it.id,
                    title = it.title,
                    icon = "${it.icon}.png",
                    isAvailable = isAvailable
                )
            }
        } else {
            emptyList()
        }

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
