package jobs;

/** Runs its work again on refresh(); pending is the task posted for that and not yet run. */
public final class Scheduler {
    public final Runnable work;
    public SchedulerTask pending;

    public Scheduler(Runnable work) {
        this.work = work;
    }

    public void refresh() {
        work.run();
    }
}
