// Stand-in for play-services-measurement's component-check exemption (not served): no app is exempt.
package platform;

import android.content.Context;

public final class PermissionChecker {
    public static PermissionChecker get(Context context) {
        return new PermissionChecker();
    }

    public boolean isExempt() {
        return false;
    }
}
