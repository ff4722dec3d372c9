package androidx.activity;

// kotlin.ResultKt's helper under a shrunk name: n(exception) is createFailure, the boxed failed result.
public final class l_2 {
   private l_2() {
   }

   public static Object n(Throwable exception) {
      return kotlin.ResultKt.createFailure(exception);
   }
}
