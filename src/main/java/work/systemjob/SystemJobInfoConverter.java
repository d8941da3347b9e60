/*
 * Builds, once per instance, a ComponentName naming WorkManager's SystemJobService, resolved
 * through the application context of the given context.
 */
package work.systemjob;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import logging.Logger;

public final class SystemJobInfoConverter {
    /**
     * Computed once, when the class loads, through Logger.tagOf.
     */
    public static final String TAG = Logger.tagOf("SystemJobInfoConverter");

    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        context = context.getApplicationContext();
        componentName = new ComponentName(
                context,
                SystemJobService.class);
    }
}
