package util;

import android.widget.EditText;

/** Compares an input's text with a string. */
public final class EditTextUtils {

    public static boolean textEquals(EditText editText, String text) {
        // Exact match: case and spaces count, so " 1" does not equal "1".
        return editText.getText().toString().equals(text);
    }
}
