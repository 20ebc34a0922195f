// Stand-in for Adjust's log level (com.adjust.sdk:adjust-android, which Maven Central does not
// serve), with the android.util.Log priority each level logs at.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), SUPPRESS(Integer.MAX_VALUE);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
