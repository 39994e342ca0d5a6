package permission;

/**
 * Common contract: getStatus reports the permission state, and requestPermission asks for it.
 */
public interface PermissionHandler {
    LoadStatus getStatus();

    void requestPermission();
}
