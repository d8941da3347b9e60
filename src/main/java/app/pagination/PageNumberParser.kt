package app.pagination

import android.net.Uri
import com.branelor.api.models.MetaResponse

object PageNumberParser {

    fun getLastPageNumber(response: MetaResponse?): Int {
        return response?.links?.last
            ?.let(Uri::parse)
            ?.getQueryParameter("page_no")
            ?.toInt()
            ?: 1
    }
}
