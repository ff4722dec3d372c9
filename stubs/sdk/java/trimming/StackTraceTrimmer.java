// Stand-in for Crashlytics' StackTraceTrimmingStrategy (a shrunk name): shortens a stack trace before it is reported.
package trimming;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
