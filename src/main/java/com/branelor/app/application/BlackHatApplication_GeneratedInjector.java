/*
 * Singleton-component entry point whose one method injects the application's fields;
 * Hilt_BlackHatApplication casts its component to this interface and calls it in onCreate.
 */
package com.branelor.app.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BlackHatApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BlackHatApplication_GeneratedInjector {
    void injectBlackHatApplication(BlackHatApplication blackHatApplication);
}
