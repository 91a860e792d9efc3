package executors;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

import app.dispatch.ResultTask;

// Makes threads that apply a priority and an optional StrictMode policy before running their task.
public final class ThreadSettings implements ThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new ResultTask(2, this, runnable));
    }
}
