package z8;

// Stand-in for Firebase Crashlytics' DataTransportCrashlyticsReportSender (a shrunk name): b is its report-to-JSON transform.
public final class a_2 {
   public static final w8.a_2 b = new w8.a_2();

   private a_2() {
   }
}
