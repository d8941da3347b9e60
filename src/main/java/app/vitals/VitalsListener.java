/*
 * Declares one callback that receives a VitalInfo summary.
 */
package app.vitals;

public interface VitalsListener {
   void onVitals(VitalInfo info);
}
