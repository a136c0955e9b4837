// Stand-in for the MoPub SDK's log settings: the log level the app asks for.
package com.mopub.common.logging;

public final class MoPubLog {
    public enum LogLevel {
        /**
         * INFO is the only level, whereas MoPub's LogLevel also has others, such as DEBUG and
         * NONE.
         */
        INFO
    }
}
