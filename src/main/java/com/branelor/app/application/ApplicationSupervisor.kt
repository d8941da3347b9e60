package com.branelor.app.application

import javax.inject.Qualifier

/** Qualifies the application-wide coroutine scope, run on a supervisor job. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationSupervisor
