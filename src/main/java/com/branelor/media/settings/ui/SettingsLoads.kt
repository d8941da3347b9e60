package com.branelor.media.settings.ui

import app.notification.NotificationGroup
import app.notification.subscription.DeviceRegistrar
import app.school.model.School
import kotlinx.coroutines.flow.first
import notifications.GetNotificationGroupsUseCase
import notifications.invoke
import school.GetSchoolsUseCase
import school.invoke

/** A list the settings screens load once, as [Success]; a load that failed gives null. */
data class Success<out T>(val result: T)

/** The district's schools, loaded once. */
suspend fun GetSchoolsUseCase.fetch(): Success<List<School>>? = invoke().first()?.let { Success(it) }

/** The district's alert groups, loaded once. */
suspend fun GetNotificationGroupsUseCase.fetch(): Success<List<NotificationGroup>>? = invoke().first()?.let { Success(it) }

/** Registers this device for push again: [Success] with the device, null when that failed. */
suspend operator fun DeviceRegistrar.invoke(): Success<Any?>? = (registerDevice() as? app.init.Success)?.let { Success(it.result) }
