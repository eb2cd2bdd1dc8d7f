/*
 * Callback contract that receives a named event with its Bundle payload.
 */
package app.callback;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String eventName, Bundle bundle);
}
