/*
 * Callback contract that delivers a single result as a Bundle.
 */
package app.callback;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(Bundle bundle);
}
