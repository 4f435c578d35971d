/* Stand-in for the crash-reporting service's client, which is not rebuilt here: it writes each throwable to the device log. */
package b8;

import android.util.Log;

public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static ErrorLogger instance() {
        return INSTANCE;
    }

    public void log(Throwable throwable) {
        Log.e("ErrorLogger", "recorded", throwable);
    }
}
