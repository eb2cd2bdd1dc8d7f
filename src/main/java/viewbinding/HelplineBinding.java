/*
 * Holds the helpline screen's views for the code that inflated them: a ScrollView root that only
 * getRoot exposes, three neumorphic cards and two text views, all left as public fields for the
 * screen to fill in and wire up. The constructor stores each reference exactly as it is passed,
 * with no checks.
 */
package viewbinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/** Views of the helpline layout (0x7f0c0039). */
public final class HelplineBinding implements ViewBinding {
    private final ScrollView rootView;
    public final NeumorphCardView callCard;
    public final NeumorphTextView helplineText;
    public final NeumorphCardView emailCard;
    public final NeumorphCardView shareCard;
    public final TextView whatsappText;

    public HelplineBinding(ScrollView rootView, NeumorphCardView callCard, NeumorphTextView helplineText,
                           NeumorphCardView emailCard, NeumorphCardView shareCard, TextView whatsappText) {
        this.rootView = rootView;
        this.callCard = callCard;
        this.helplineText = helplineText;
        this.emailCard = emailCard;
        this.shareCard = shareCard;
        this.whatsappText = whatsappText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
