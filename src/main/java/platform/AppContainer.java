package platform;

import android.content.Context;

// The app instance the installation belongs to; once deleted it may not be used.
public final class AppContainer {
    public final Context applicationContext;
    public boolean deleted;

    public AppContainer(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("App has been deleted");
        }
    }
}
