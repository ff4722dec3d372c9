/*
 * Runnable carrying one payload and an integer taskType that decides what run does with it: 0
 * calls apply(false) on a StateToggle, 1 cancels a notification, and any other value clears a
 * scheduler's pending entry and refreshes it. The type the payload must have depends on taskType,
 * and a mismatch fails with ClassCastException when run.
 */
package ads.bridge;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Objects;

import jobs.Scheduler;
import jobs.SchedulerTask;
import notifications.NotificationHelper;
import notifications.NotificationState;
import tasks.NotificationRequest;

public final class DispatchTask implements Runnable {
   public final int taskType;
   public final Object payload;

   public DispatchTask(Object payload, int taskType) {
      this.taskType = taskType;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.taskType) {
         case 0:
            ((StateToggle)this.payload).apply(false);
            break;
         case 1:
            NotificationRequest request = (NotificationRequest)this.payload;
            NotificationHelper helper = request.helper;
            Context context = request.context;
            Objects.requireNonNull(helper);
            // getAndSet makes the cancel happen at most once: the first run flips the shared flag
            // and cancels, and later runs see true and skip.
            if (!NotificationState.cancelled.getAndSet(true)) {
               try {
                  NotificationManager manager = (NotificationManager)context.getSystemService("notification");
                  if (manager != null) {
                     manager.cancel(10436);
                  }
               } catch (SecurityException e) {
                  // cancelling the notification is best effort
               }
            }

            return;
         default:
            Scheduler scheduler = ((SchedulerTask)this.payload).scheduler;
            scheduler.pending = null;
            scheduler.refresh();
      }
   }
}
