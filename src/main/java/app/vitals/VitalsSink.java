/*
 * Declares a receiver of raw double samples that also accepts a VitalsListener.
 */
package app.vitals;

public interface VitalsSink {
   void recordValue(double value);

   void attachListener(VitalsListener listener);
}
