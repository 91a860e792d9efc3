/*
 * Signals a failed installation step with a fixed message; status stays null unless the Status
 * constructor sets it.
 */
package installations;

// A failed installation step.
public final class InstallationException extends Exception {
    public enum Status { BAD_CONFIG }

    public Status status;

    public InstallationException() {
        super("Firebase Installations Service is failing. Please check your configuration.");
    }

    public InstallationException(Status status) {
        this();
        this.status = status;
    }
}
