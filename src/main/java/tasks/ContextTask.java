package tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

// A background step run with a context; kind 1 writes the app's baseline profile.
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ProfileInstaller.writeProfile(context);
        }
    }
}
