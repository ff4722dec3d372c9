/*
 * Each get() builds a new s9.a_2 from the stored context, moduleComponent.d() and the j9.c_2
 * fetched through moduleComponent.d.e; nothing is cached.
 */
package app.util;

import android.content.Context;

import app.util.c_2;

public final class ServiceProvider implements n9.b_2 {
   public final c_2 moduleComponent;
   public final Context appContext;

   public ServiceProvider(c_2 component, Context context) {
      this.moduleComponent = component;
      this.appContext = context;
   }

   @Override
   public final Object get() {
      final c_2 moduleComponent1 = this.moduleComponent;
      final Context context = this.appContext;
      final Object obj = c_2.i;
      return new s9.a_2(context, moduleComponent1.d(), (j9.c_2)moduleComponent1.d.e(j9.c_2.class));
   }
}
