/*
 * Robolectric tests that open each screen from the signed-in home screen and check what it shows.
 * Some use the nav controller and some use the bottom bar. opened taps a view and returns the data
 * string of the activity intent that the tap started, and the helpline link checks use it. The
 * notice test also rebinds a row by hand to check that row state is reset on bind, and then checks
 * that going home leaves no earlier back stack entry.
 */
package com.zallevex.topup.ui.helpline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ui.myreseller.MyResellersFragment;
import com.zallevex.topup.ui.notice.NoticeFragment;
import com.zallevex.topup.ui.sendmoney.SendMoneyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import viewbinding.HelplineBinding;

/** Helpline, rules, notices and my resellers, each opened from home as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensJobsTest {

    private static String opened(AppDriver app, View view) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the intent
        // started by its own tap; if the tap started nothing it returns null and this call throws.
        return shadowOf(app.activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void helplineShowsItsTextAndItsFourCardsOpenTheirLinks() {
        AppDriver app = AppDriver.signedIn();
        app.nav().navigate(R.id.action_navigation_home_to_helplineFragment);
        app.settle();
        HelplineBinding b = app.screen(HelplineFragment.class).binding;
        assertEquals("Call or message us from 9 AM to 10 PM.", b.helplineText.getText().toString());
        // The links are checked one tap at a time; the third one is opened from a text view, not
        // from a card.
        assertEquals("https://t.me/topup_balance", opened(app, b.callCard));
        assertEquals("https://t.me/topup_help", opened(app, b.emailCard));
        assertEquals("https://api.whatsapp.com/send?phone=01800000000", opened(app, b.whatsappText));
        assertEquals("https://t.me/topup_notice", opened(app, b.shareCard));
    }

    @Test
    public void rulesShowTheRulesText() {
        AppDriver app = AppDriver.signedIn();
        app.nav().navigate(R.id.rulesRegulationFragment);
        app.settle();
        assertEquals("Every request is final once it succeeds. Check the number before sending.",
            ((TextView) app.screen().requireView().findViewById(R.id.niyom_text)).getText().toString());
    }

    @Test
    public void noticesLoad() {
        AppDriver app = AppDriver.signedIn();
        // tapBar reaches the notices through the bottom bar, as a user would.
        app.tapBar(R.id.noticeFragment);
        RecyclerView list = app.screen(NoticeFragment.class).binding.noticeList;
        // The wait needs all three notices and more than one laid-out row, so that getChildAt(1)
        // exists.
        app.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        assertEquals("Welcome", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Banking requests pause from 1 AM to 2 AM.",
            ((TextView) list.getChildAt(1).findViewById(R.id.details)).getText().toString());
        // The first row, its image hidden, is bound again to the notice with an image, as a recycled row is.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.image).getVisibility());
        // Binding position 2 into the row holder for position 0 acts like recycling; the image
        // becomes visible only if each bind sets its visibility.
        list.getAdapter().onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.image).getVisibility());
        app.tapBar(R.id.navigation_home);
        assertEquals(R.id.navigation_home, app.nav().getCurrentDestination().getId());
        // Going home from the bar leaves home as the only entry, so there is no previous back
        // stack entry.
        assertNull(app.nav().getPreviousBackStackEntry());
    }

    @Test
    public void myResellersLoadAndSendBalanceOpensSendMoneyWithTheNumber() {
        AppDriver app = AppDriver.signedIn();
        app.nav().navigate(R.id.action_navigation_home_to_myResellersFragment);
        app.settle();
        RecyclerView list = app.screen(MyResellersFragment.class).binding.resellerList;
        // A laid-out child is the sign that the reseller list has loaded.
        app.waitFor(() -> list.getChildCount() > 0);
        View card = list.getChildAt(0);
        assertEquals("Karim Store", ((TextView) card.findViewById(R.id.titleView)).getText().toString());
        assertEquals("01700000002", ((TextView) card.findViewById(R.id.idView)).getText().toString());
        assertEquals("Dealer", ((TextView) card.findViewById(R.id.infoButton)).getText().toString());
        // Send balance opens SendMoneyFragment with the reseller's number already filled in.
        card.findViewById(R.id.sendBalanceButton).performClick();
        app.settle();
        assertEquals("01700000002", app.screen(SendMoneyFragment.class).binding.numberInput.getText().toString());
    }
}
