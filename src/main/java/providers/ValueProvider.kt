package providers

import javax.inject.Provider

/** A provider field of the view-model scope component; callers cast what [Provider.get] hands out. */
typealias ValueProvider = Provider<*>
