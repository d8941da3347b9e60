/*
 * Static JobInfo.Builder wrappers that mark a job important while in the foreground or set the
 * network request it needs.
 */
package work.systemjob;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public abstract class JobInfoBuilders {
    public static void makeImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest req) {
        builder.setRequiredNetwork(req);
    }
}
