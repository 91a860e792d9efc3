package windowing;

import java.util.ArrayList;

import app.dispatch.ResultTask;
import display.WindowLayout;

// Passes each new window layout to every registered callback, under one lock.
public final class LayoutTracker {
    public final Object lock = new Object();
    public final ArrayList<LayoutCallback> callbacks = new ArrayList<>();

    public void addCallback(LayoutCallback callback) {
        synchronized (lock) {
            callbacks.add(callback);
        }
    }

    public void accept(WindowLayout layout) {
        new ResultTask(5, this, layout).run();
    }
}
