/*
 * Holds an immutable summary of samples: count, minimum, maximum and mean. It defines value-based
 * equals, hashCode and toString over all four fields, and EMPTY serves as the starting value for a
 * summary before any sample.
 */
package app.vitals;

public final class VitalInfo {
   public static final VitalInfo EMPTY;
   public final int sampleCount;
   public final double minValue;
   public final double maxValue;
   public final double meanValue;

   /**
    * Folds the fields with multiplier 31 starting from sampleCount; Double.hashCode(0.0) is 0, so
    * count 2 with all doubles 0.0 gives 2*31*31*31 = 59582.
    */
   public int hashCode() {
      return (((0 + sampleCount) * 31 + Double.hashCode(this.minValue)) * 31 + Double.hashCode(this.maxValue)) * 31 + Double.hashCode(this.meanValue);
   }

   public VitalInfo(int sampleCount, double minValue, double maxValue, double meanValue) {
      this.sampleCount = sampleCount;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.meanValue = meanValue;
   }

   /**
    * Compares doubles through Double.equals rather than ==, so NaN equals NaN and 0.0 differs from
    * -0.0, which keeps equals consistent with Double.hashCode.
    */
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof VitalInfo)) {
            return false;
         } else {
            VitalInfo info = (VitalInfo)other;
            if(this.sampleCount != info.sampleCount) {
               return false;
            } else if(!Double.valueOf(this.minValue).equals(Double.valueOf(info.minValue))) {
               return false;
            } else if(!Double.valueOf(this.maxValue).equals(Double.valueOf(info.maxValue))) {
               return false;
            } else {
               return Double.valueOf(this.meanValue).equals(Double.valueOf(info.meanValue));
            }
         }
      } else {
         return true;
      }
   }

   static {
      // Min starts at Double.MAX_VALUE and max at -Double.MAX_VALUE, so any finite first sample,
      // say 5.0, lies below the min and above the max.
      EMPTY = new VitalInfo(0, Double.MAX_VALUE, -Double.MAX_VALUE, 0.0D);
   }

   public String toString() {
      int count = this.sampleCount;
      double min = this.minValue;
      double max = this.maxValue;
      double mean = this.meanValue;
      return "VitalInfo(sampleCount=" + count + ", minValue=" + min + ", maxValue=" + max + ", meanValue=" + mean + ")";
   }
}
