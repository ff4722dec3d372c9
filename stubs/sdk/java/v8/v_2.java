package v8;

// Stand-in for Firebase Crashlytics' CrashlyticsReport (a shrunk name): no members are used.
public class v_2 {
}
