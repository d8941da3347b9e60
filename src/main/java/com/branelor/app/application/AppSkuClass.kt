package com.branelor.app.application

import javax.inject.Qualifier

/** Qualifies the application's SKU string. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppSkuClass
