package capture;

// An open camera and the controller that drives it.
public final class CameraSession {
    public final CameraController manager;

    public CameraSession(CameraController manager) {
        this.manager = manager;
    }
}
