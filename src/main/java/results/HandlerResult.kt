package results

/** What a click handler holds once bound (EnumLabels.bindAndGetResult): the function its views call. */
class HandlerResult(@JvmField val handler: Any?)
