package persistence;

// The stored installation: its id (null until generated) and registration status.
public final class InstallationEntry {
    public final String id;
    public final InstallationStore.RegistrationStatus registrationStatus;

    public InstallationEntry(String id, InstallationStore.RegistrationStatus registrationStatus) {
        this.id = id;
        this.registrationStatus = registrationStatus;
    }

    public InstallationStore.RegistrationStatus status() {
        return registrationStatus;
    }
}
