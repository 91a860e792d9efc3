// Stand-in for Firebase Storage's upload task internals (not served): k() runs the task's work,
// a() moves it to its final state.
package com.google.firebase.storage;

public class v_2 {
    public Runnable work;
    public boolean finished;

    public void k() {
        if (work != null) {
            work.run();
        }
    }

    public void a() {
        finished = true;
    }
}
