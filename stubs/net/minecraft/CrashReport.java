// Stand-in of the host game.
package net.minecraft;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReport {
    private final String title;
    private final Throwable exception;

    public CrashReport(String title, Throwable exception) { this.title = title; this.exception = exception; }

    public static CrashReport forThrowable(Throwable exception, String title) { return new CrashReport(title, exception); }

    public String getTitle() { return title; }
    public Throwable getException() { return exception; }

    /**
     * Only title and stack trace; the game's report also adds time and system details.
     */
    public String getFriendlyReport() {
        StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        return "---- Minecraft Crash Report ----\n\nDescription: " + title + "\n\n" + trace;
    }
}
