/*
 * Reads the Network attached to a job's parameters, which may be null.
 */
package work.systemjob;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworkInfo {
  public static Network getNetwork(JobParameters params) {
    return params.getNetwork();
  }
}
