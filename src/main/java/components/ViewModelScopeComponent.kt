package components

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The view-model scope component (Hilt's generated `ViewModelC`): one is built for each view model
 * HiltViewModelFactory creates, and hands out the view-model map it picks the view model from by class.
 */
interface ViewModelScopeComponent : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint
