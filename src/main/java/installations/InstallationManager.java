/*
 * Keeps the collaborators for installation work and two listener collections: id listeners in a
 * HashSet and state listeners in a list. registerInstallation gives an entry a stored or fresh id
 * and marks it registered, while refreshAuthToken hands the entry back unchanged. notifyState and
 * notifyError pass outcomes to each state listener in list order.
 */
package installations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import app.dispatch.DispatchTask;
import events.IdChangeListener;
import persistence.InstallationEntry;
import persistence.InstallationStore;
import platform.AppContainer;

// Registers this app installation or refreshes its token, and tells its listeners the outcome.
public class InstallationManager {
    public static final Object lock = new Object();

    public final AppContainer app;
    public final InstallationStore store;
    public final RefreshPolicy refreshPolicy;
    /**
     * A set, so adding the same listener twice keeps one copy. stateListeners is a list, so a
     * repeated listener there is called once per entry.
     */
    public final HashSet<IdChangeListener> idListeners = new HashSet<>();
    public final List<StateListener> stateListeners = new ArrayList<>();
    public String cachedId;

    public InstallationManager(AppContainer app, InstallationStore store, RefreshPolicy refreshPolicy) {
        this.app = app;
        this.store = store;
        this.refreshPolicy = refreshPolicy;
    }

    // Runs the network step (DispatchTask 17) on the executor.
    public void update(Executor executor) {
        executor.execute(new DispatchTask(this, 17));
    }

    public synchronized void addIdListener(IdChangeListener listener) {
        idListeners.add(listener);
    }

    // Registers the entry, giving it an id first when it has none.
    public InstallationEntry registerInstallation(InstallationEntry entry) throws InstallationException {
        // An existing id is kept, and a null id gets a random UUID. Registering the same id-less
        // entry twice therefore yields two different ids.
        String id = entry.id != null ? entry.id : UUID.randomUUID().toString();
        return new InstallationEntry(id, InstallationStore.RegistrationStatus.REGISTERED);
    }

    public InstallationEntry refreshAuthToken(InstallationEntry entry) throws InstallationException {
        return entry;
    }

    public void notifyError(Exception error) {
        for (StateListener listener : stateListeners) {
            listener.onError(error);
        }
    }

    public void notifyState(InstallationEntry entry) {
        for (StateListener listener : stateListeners) {
            listener.onState(entry);
        }
    }

    public interface StateListener {
        void onState(InstallationEntry entry);

        void onError(Exception error);
    }
}
