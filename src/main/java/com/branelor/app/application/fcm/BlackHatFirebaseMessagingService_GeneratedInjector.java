/*
 * Service-component entry point whose one method injects the push service's fields;
 * Hilt_BlackHatFirebaseMessagingService casts its component to this interface and calls it in
 * onCreate.
 */
package com.branelor.app.application.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BlackHatFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BlackHatFirebaseMessagingService_GeneratedInjector {
    void injectBlackHatFirebaseMessagingService(BlackHatFirebaseMessagingService blackHatFirebaseMessagingService);
}
