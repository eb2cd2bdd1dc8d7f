// Stand-in for play-services-measurement's resource package lookup (not served).
package analytics;

import android.content.Context;

public final class PackageUtils {
    public static String resolve(Context context) {
        return context.getPackageName();
    }
}
