/*
 * One snapshot of a behavior screen: load status, student, notes, redeemable rewards, incentives
 * and the translated flag, all starting idle or empty.
 */
package behavior

import app.ui.model.PbisIncentiveUI
import app.ui.model.PbisNoteUI
import app.ui.model.PbisStudentUI
import app.ui.model.RedeemableRewardUI

data class ViewState(
    val viewStatus: ViewStatus = ViewStatus.IDLE,
    val rewardsList: List<RedeemableRewardUI> = emptyList(),
    val student: PbisStudentUI? = null,
    val notes: List<PbisNoteUI> = emptyList(),
    val incentiveList: List<PbisIncentiveUI> = emptyList(),
    val translated: Boolean = false
)
