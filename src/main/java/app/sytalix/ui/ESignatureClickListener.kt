/*
 * Handles the e-signature accept and decline taps by setting the fragment's approvedAt and then
 * calling sendApprovedResult, so in both branches the value is in place before the result is sent.
 */
package app.sytalix.ui

import android.view.View
import com.branelor.media.sytalix.details.ESignatureDisclosureAgreementFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class ESignatureClickListener(
    private val fragment: ESignatureDisclosureAgreementFragment,
    private val clickType: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when(clickType){
            // Click type 0 clears the timestamp to an empty string; every other type stamps the
            // current time.
            0 -> {
                fragment.approvedAt = ""
                fragment.sendApprovedResult()
            }
            else -> {
                val calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getDefault()
                // accepted_at is sent as an ISO-8601 timestamp with the device offset
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.US)
                // XXX writes the zone offset in the +05:30 form, or Z when the device zone is UTC.
                val dateNice = simpleDateFormat.format(calendar.time)
                fragment.approvedAt = dateNice
                fragment.sendApprovedResult()
            }
        }
    }


}
