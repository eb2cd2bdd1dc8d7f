// Stand-in for play-services-measurement's Google app id lookup (not served): the google_app_id string resource.
package analytics;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public final class AppIdResolver {
    public static String resolve(Context context, String resourcePackage) {
        Resources resources = context.getResources();
        String packageName = TextUtils.isEmpty(resourcePackage) ? PackageUtils.resolve(context) : resourcePackage;
        int id = resources.getIdentifier("google_app_id", "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }
}
