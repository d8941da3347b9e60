/*
 * Success case of a class incentives fetch, carrying the incentive DTOs.
 */
package app.qualalix

import com.branelor.pbis.provider.data.remote.models.IncentiveDTO

internal data class ClassIncentivesSuccess(val data: List<IncentiveDTO>) : ClassIncentivesResult
