package app.sytalix.ui

import android.view.View
import com.branelor.media.sytalix.details.ESignatureDisclosureAgreementFragment
import com.bumptech.glide.e_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class ESignatureClickListener(
    private val fragment: ESignatureDisclosureAgreementFragment,
    private val clickType: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when(clickType){
            0 -> {
                fragment.approvedAt = ""
                fragment.sendApprovedResult()
            }
            else -> {
                val calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getDefault()
                val simpleDateFormat = SimpleDateFormat(e_2.s().b.toString())
                val dateNice = simpleDateFormat.format(calendar.time)
                fragment.approvedAt = dateNice
                fragment.sendApprovedResult()
            }
        }
    }


}
