package uf;

import kotlin.Result;

// kotlin.Result's helpers under a shrunk name: a(result) is exceptionOrNull of a boxed result.
public final class f_2 {
   private f_2() {
   }

   public static Throwable a(Object result) {
      return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
   }
}
