/*
 * Holds one static DispatchersProvider instance, created at class load and shared by all users.
 */
package app.vitals;

import dispatchers.DispatchersProvider;

public final class VitalsHolder {
   public static final DispatchersProvider defaultSink = new DispatchersProvider();
}
