package jobs;

// Work that waits until it is executed, at most once.
public final class PendingJob {
    private Runnable work;

    public PendingJob(Runnable work) {
        this.work = work;
    }

    public static void execute(PendingJob job) {
        Runnable work = job.work;
        job.work = null;
        if (work != null) {
            work.run();
        }
    }
}
