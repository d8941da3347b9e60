/*
 * Builds the time-zone update body and sends it with the current user token.
 */
package app.auth.session

import com.branelor.auth.provider.repository.models.TimeZoneAttribute
import com.branelor.auth.provider.repository.models.TimeZoneBody
import com.branelor.auth.provider.repository.models.TimeZoneData
import retrofit2.Response

class UpdateTimeZoneLambda(
    private val repository: AuthRepository,
    private val timeZone: String,
) {

    suspend operator fun invoke(): Response<Any> {
        // The token is read as it is held in userTokenFlow, with any "Bearer " prefix kept, and is
        // passed as the call's first argument.
        val token = repository.userTokenFlow.value
        // The body has resource type "users", the same token value in its second field and the new
        // zone in its attribute.
        val body = TimeZoneBody(
            TimeZoneData(
                "users",
                repository.userTokenFlow.value,
                TimeZoneAttribute(timeZone),
            ),
        )
        return repository.api.updateTimeZone(token, body)
    }
}
