package events;

// Told when the installation id changes.
public interface IdChangeListener {
    void onIdChanged();
}
