package pbis

import pbis.behavior.api.PbisBehaviorApi

/** Holds the behavior (PBIS) API that the use cases call. */
class PbisRepository(
    val dataSource: PbisBehaviorApi,
)
