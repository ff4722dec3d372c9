package r0;

import android.view.View;

// A shrunk library callback (its name is lost): d(view) is called with the view concerned.
public interface g0_2 {
   void d(View view);
}
