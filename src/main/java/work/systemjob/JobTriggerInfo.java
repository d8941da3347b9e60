/*
 * Reads which content URIs and authorities triggered a job; both arrays are null when no content
 * change started it.
 */
package work.systemjob;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggerInfo {
  public static Uri[] getTriggeredUris(JobParameters params) {
    return params.getTriggeredContentUris();
  }

  public static String[] getTriggeredAuthorities(JobParameters params) {
    return params.getTriggeredContentAuthorities();
  }
}
