/*
 * Returns a context wrapped in an overlay theme read from the given attributes, or the base
 * context when no overlay applies. The first styled-attribute read finds the overlay resource. A
 * new wrapper is built only when that resource is nonzero and differs from the theme the base
 * ContextThemeWrapper already holds. A second read then picks android:theme, or else the second
 * entry of themeAttrs, and force-applies it on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayHelper {

    public static final int[] themeAttrs = {
            android.R.attr.theme, 2130904247
    };
    public static final int[] styleAttrs = {
            2130903831
    };

    public static Context createThemedContext(Context baseContext,
                                              android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Each TypedArray is recycled right after its values are read, before the next one is
        // obtained.
        TypedArray ta = baseContext.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int themeResId = ta.getResourceId(0, 0);
        ta.recycle();
        boolean isSameTheme = baseContext instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) baseContext).getThemeResId() == themeResId;
        if (themeResId != 0 && !isSameTheme) {
            // Wrap the context in the requested overlay theme
            Context themedContext = new ContextThemeWrapper(baseContext, themeResId);
            ta = baseContext.obtainStyledAttributes(attrs, themeAttrs);
            int selectedResId = ta.getResourceId(0, 0);
            int appResId = ta.getResourceId(1, 0);
            ta.recycle();

            // A zero from getResourceId means the attribute is absent; android:theme wins when
            // both are set.
            int finalResId = selectedResId != 0 ? selectedResId : appResId;
            if (finalResId != 0) {
                // Apply android:theme, or else the second theme attribute, on top of the overlay
                themedContext.getTheme().applyStyle(finalResId, true);
            }
            return themedContext;
        } else {
            // No overlay theme or already applied, use the context as-is
            return baseContext;
        }
    }
}
