/*
 * Contract for reading a permission's current status and requesting it.
 */
package permission;

import com.google.accompanist.permissions.PermissionStatus;

public interface PermissionHandler {
    PermissionStatus getStatus();

    void requestPermission();
}
