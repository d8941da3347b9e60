/*
 * Loads one page of active forms and turns the JSON:API response into a FormList of domain forms.
 * The page count is read from the last paging link, and a total item count is estimated from it. A
 * thrown exception, a non-success status and an empty body each become the same UnknownFailure, so
 * callers cannot tell them apart.
 */
package api

import android.net.Uri
import app.forms.FormList
import app.forms.FormVisibility
import com.branelor.api.models.PagingMeta
import com.branelor.media.sytalix.provider.domain.models.FormV2
import forms.mapper.FormsMapper
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure

class FormsRepository(
    private val api: FormsApi,
    private val mapper: FormsMapper,
) {

    suspend fun getForms(
        query: FormVisibility,
        schoolId: Long,
        searchText: String,
        page: Int,
        pageSize: Int,
        locale: String,
    ): Result<FormList> {
        // Any exception from the call, including network errors, is caught here and turned into
        // UnknownFailure instead of being passed to the caller.
        val response = try {
            api.getForms(
                scope = query.value,
                schoolId = schoolId,
                searchText = searchText,
                status = "SURVEY_STATUS_ACTIVE",
                page = page,
                pageSize = pageSize,
                include = "icon",
                locale = locale
            )
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        if (!response.isSuccessful) {
            return Failure(UnknownFailure)
        }

        val body = response.body()
            ?: return Failure(UnknownFailure)
        // If the document holds no data, the result is an empty list rather than a failure. A form
        // without an id gets an empty string as its id.
        val forms = body.get()
            ?.map {
                FormV2(
                    id = it.id ?: "",
                    name = it.name,
                    status = it.status,
                    secondaryOrganizationId = it.secondaryOrganizationId,
                    closeDate = it.closeDate,
                    url = it.url,
                    createdAt = it.createdAt,
                    uniqueId = it.uniqueId,
                    schoolAppMenuVisibility = it.settings?.schoolAppMenuVisibility,
                    brandId = it.brandId,
                    description = it.description,
                    formWhiteIcon = it.icon?.whiteImageUrl,
                )
            }
            .orEmpty()

        // This takes the page number from the query of the "last" link. When there is no such
        // link, the number is 1; a value that is not a number makes toInt throw.
        val lastPage = body.links?.last?.let { last ->
            Uri.parse(last.href).getEncodedQueryParameter("page[number]")?.toInt()
        } ?: 1

        // Estimates the total item count from the last page number in the paging links.
        var totalCount = forms.size
        // For example, with pageSize 20 and a final page of 5 items where lastPage is 3, the
        // estimate is 3*20-(20-5)=45. On a single short page, the count stays at the item count.
        if (totalCount < pageSize) {
            if (lastPage > 1) {
                totalCount = lastPage * pageSize - (pageSize - totalCount)
            }
        } else {
            // A full page can't tell how many items the last page holds, so it assumes every page
            // is full. With lastPage 3 and pageSize 20, that gives 60.
            totalCount = lastPage * pageSize
        }

        val pagingMeta = PagingMeta(lastPage, totalCount)
        // The total in FormList is taken from pagingMeta.totalPages, not from totalCount directly.
        val formList = FormList(
            total = pagingMeta.totalPages,
            forms = forms,
        )
        return Success(formList)
    }
}

// Like Uri.getQueryParameter, but returns the value without decoding it.
private fun Uri.getEncodedQueryParameter(key: String): String? {
    // Opaque URIs, such as mailto links, have no hierarchical query, so they are rejected instead
    // of being parsed.
    if (isOpaque) {
        throw IllegalStateException()
    }
    val query = encodedQuery ?: return null
    val length = query.length
    var start = 0
    while (true) {
        val nextAmpersand = query.indexOf('&', start)
        val end = if (nextAmpersand != -1) nextAmpersand else length
        // An '=' found after the next '&' belongs to a later pair. In that case, and when there is
        // no '=' at all, the key runs to the end of the pair and the pair has no value.
        var separator = query.indexOf('=', start)
        if (separator > end || separator == -1) {
            separator = end
        }
        // Only the key's exact length and characters match, so "page" does not match
        // "page[number]". In "page[number]=3&page[size]=20", the key "page[number]" gives "3".
        if (separator - start == key.length && query.regionMatches(start, key, 0, key.length)) {
            // A key with no '=' gives an empty string, while a key that is not found gives null.
            return if (separator == end) "" else query.substring(separator + 1, end)
        }
        if (nextAmpersand == -1) {
            break
        }
        start = nextAmpersand + 1
    }
    return null
}
