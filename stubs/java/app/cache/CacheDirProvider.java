// Stand-in for Lottie's network cache provider (its default anonymous one, not public): the context whose cache dir it uses.
package app.cache;

import android.content.Context;

public final class CacheDirProvider {
    public final Context context;

    public CacheDirProvider(Context context) {
        this.context = context;
    }
}
