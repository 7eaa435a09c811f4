// Stand-in for the permission library's request builder (library piece), written from its callers.
package request;

import android.content.Context;

import java.util.Collection;
import java.util.Set;

public class PermissionRequest {
    public Context activity;
    public int requestOrientation;
    public Collection<String> normalPermissions;
    public Collection<String> specialPermissions;
    public Set<String> grantedPermissions;
    public Set<String> deniedPermissions;
    public Set<String> permanentlyDeniedPermissions;
    public Set<String> tempDeniedPermissions;
    public Set<String> tempPermanentlyDeniedPermissions;
    public Set<String> forwardPermissions;
}
