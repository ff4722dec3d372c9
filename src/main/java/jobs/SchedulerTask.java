package jobs;

/** A posted refresh of a scheduler. */
public final class SchedulerTask {
    public final Scheduler scheduler;

    public SchedulerTask(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
