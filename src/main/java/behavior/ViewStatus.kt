package behavior

/** Where a behavior screen's load stands: nothing asked yet, loading, or the data shown. */
enum class ViewStatus {
    IDLE,
    LOADING,
    LOADED,
    SUCCESS
}
