/*
 * Turns the checked button of the report-reason radio group into a ReportReasonType and passes it
 * to the fragment's onReportReasonChanged.
 */
package app.chat2

import android.widget.RadioGroup
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.ruralvista.R

class ReportReasonListener(
    private val fragment: ReportMessageFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        // The group's current checked id is used, not the checkedId argument. An id other than the
        // three known buttons, including -1 when the group is cleared, maps to REASON_TYPE_OTHER.
        val checkedRadioButtonId = group.checkedRadioButtonId

        if (checkedRadioButtonId == R.id.rb_illegal) {

            fragment.onReportReasonChanged(ReportReasonType.REASON_TYPE_ILLEGAL)
        }
        else if (checkedRadioButtonId == R.id.rb_inappropiate) {

            fragment.onReportReasonChanged(ReportReasonType.REASON_TYPE_INAPPROPRIATE)
        }
        else if (checkedRadioButtonId == R.id.rb_bullyng) {

            fragment.onReportReasonChanged(ReportReasonType.REASON_TYPE_BULLYING)
        }
        else {

            fragment.onReportReasonChanged(ReportReasonType.REASON_TYPE_OTHER)
        }
    }

}
