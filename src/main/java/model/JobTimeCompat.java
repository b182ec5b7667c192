/*
 * Static pass-throughs to Android job scheduling, JobIntentService and Configuration APIs. It also
 * has helpers that create a java.time DateTimeFormatterBuilder and append a UTC offset field in
 * one of three patterns. The offset helpers return the same builder, so calls can be chained after
 * newFormatterBuilder.
 */
package model;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

import java.time.format.DateTimeFormatterBuilder;

public final class JobTimeCompat {
    public static void enqueueWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static IBinder getEngineBinder(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static DateTimeFormatterBuilder newFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }

    public static DateTimeFormatterBuilder appendHourOffset(DateTimeFormatterBuilder dateTimeFormatterBuilder) {
        // Pattern +HH prints only the hour, so +05:30 becomes +05, and a zero offset prints as Z.
        return dateTimeFormatterBuilder.appendOffset("+HH", "Z");
    }

    public static DateTimeFormatterBuilder appendOffsetNoColon(DateTimeFormatterBuilder dateTimeFormatterBuilder) {
        // Prints +0530 for +05:30 and +0000 for a zero offset.
        return dateTimeFormatterBuilder.appendOffset("+HHMM", "+0000");
    }

    public static DateTimeFormatterBuilder appendOffsetWithColon(DateTimeFormatterBuilder dateTimeFormatterBuilder) {
        // Prints +05:30 as it is and +00:00 for a zero offset.
        return dateTimeFormatterBuilder.appendOffset("+HH:MM", "+00:00");
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
