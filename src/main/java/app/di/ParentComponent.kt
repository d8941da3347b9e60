package app.di

import dagger.hilt.android.components.ActivityRetainedComponent

/** The component a view-model scope component is built under: the activity-retained one (Hilt's `ActivityRetainedC`). */
typealias ParentComponent = ActivityRetainedComponent
