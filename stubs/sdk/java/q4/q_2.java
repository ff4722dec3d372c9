package q4;

import android.os.Build;

// Stand-in for ExoPlayer's Util (a shrunk name; ExoPlayer isn't served): a is SDK_INT.
public final class q_2 {
   public static final int a = Build.VERSION.SDK_INT;

   private q_2() {
   }
}
