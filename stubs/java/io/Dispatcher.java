// Stand-in for an unidentified library dispatcher (not served): nothing to hand the result to.
package io;

import ui.DialogResult;

public class Dispatcher {
    public static void dispatch(Dispatcher dispatcher, DialogResult result) {
    }
}
