/*
 * Static wrappers that set the battery-not-low and storage-not-low requirements on a
 * JobInfo.Builder, passing the flag through unchanged.
 */
package work.systemjob;

import android.app.job.JobInfo;

public abstract class JobConstraints {
  public static void requireBatteryNotLow(JobInfo.Builder builder, boolean req) {
    builder.setRequiresBatteryNotLow(req);
  }

  public static void requireStorageNotLow(JobInfo.Builder builder, boolean req) {
    builder.setRequiresStorageNotLow(req);
  }
}
