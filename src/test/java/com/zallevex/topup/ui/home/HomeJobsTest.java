/*
 * Robolectric tests of the home screen, each starting its own AppDriver and reading the current
 * HomeFragment's binding. The dialog and tile helpers find a shown AlertDialog by title, or a tile
 * by its text across the three grids, so tests can act the way a user would. The tests check tile
 * navigation and the bottom bar, balance-card reloads, and the unpaid-account, update and notice
 * dialogs. Expected values come from ServerStandIn's reseller record and AppSettings rather than
 * fixed copies, so they track whatever those return.
 */
package com.zallevex.topup.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.profile.ProfileFragment;
import databinding.FragmentHomeBinding;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Looks the binding up again on every call, so a caller always gets the binding of the
     * HomeFragment that is current at that moment.
     */
    private static FragmentHomeBinding home(AppDriver app) {
        return app.screen(HomeFragment.class).get_binding();
    }

    /** The shown dialog with this title, or null. */
    private static AlertDialog dialog(String title) {
        // Scans every dialog recorded as shown and keeps only AlertDialogs still showing.
        // String.valueOf turns a null title into the text "null" instead of throwing. The first
        // match in the recorded order wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** The tile with this text in any of the three grids. */
    private static View tile(AppDriver app, String text) {
        FragmentHomeBinding b = home(app);
        // Searches the top-up, money and banking grids in that order and returns the first tile
        // whose text matches.
        for (RecyclerView grid : new RecyclerView[]{b.topupRecycler, b.moneyRecycler, b.bankingRecycler}) {
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                grid.scrollToPosition(i);
                app.settle();
                View item = grid.findViewHolderForAdapterPosition(i).itemView;
                if (((TextView) item.findViewById(R.id.textView)).getText().toString().equals(text)) return item;
            }
        }
        // Reached only when no grid has a tile with this text, which fails the calling test.
        throw new AssertionError("no tile " + text);
    }

    private static String startedUrl(AppDriver app) {
        // getNextStartedActivity removes the intent it returns from the recorded queue, so each
        // call reads the next launch. If nothing was started, the null intent throws at the next
        // line.
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        return intent.getDataString();
    }

    @Test
    public void showsTheResellerBalancesNoticeSliderAndThreeGrids() {
        AppDriver app = AppDriver.signedIn();
        FragmentHomeBinding b = home(app);
        Map<String, Object> me = ServerStandIn.start().reseller("01700000001");
        // Each balance view is expected to show the record's value followed by " TK".
        assertEquals(me.get("balance") + " TK", b.topupBalance.getText().toString());
        assertEquals(me.get("drive_balance") + " TK", b.driveBalance.getText().toString());
        assertEquals(me.get("bank_balance") + " TK", b.bankBalance.getText().toString());
        assertEquals("Welcome to the top-up service.", b.runningNotice.getText().toString());
        assertEquals("House", b.resellerType.getText().toString());
        assertEquals("Rahim Telecom", b.resellerName.getText().toString());
        assertEquals("01700000001", b.resellerPhone.getText().toString());
        assertTrue(b.profileImage.getDrawable() != null);
        assertEquals(5, b.topupRecycler.getAdapter().getItemCount());
        assertEquals(4, b.moneyRecycler.getAdapter().getItemCount());
        assertEquals(4, b.bankingRecycler.getAdapter().getItemCount());
        // getChildAt(0) reads the first laid-out child without scrolling, which is position 0
        // because the grid has not been scrolled yet.
        assertEquals("টপ-আপ", ((TextView) b.topupRecycler.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        assertTrue(b.imageSlider.getChildAt(0).getContentDescription() != null);
        // The notice dialog is expected straight after sign-in, with no tap needed.
        assertTrue(dialog("Notice") != null);
    }

    @Test
    public void eachTileOpensItsScreen() {
        AppDriver app = AppDriver.signedIn();
        Object[][] tiles = {{"টপ-আপ", R.id.flexiLoadFragment}, {"ড্রাইভ অফার", R.id.packageFragment},
            {"স্পেশাল অফার", R.id.packageFragment}, {"রেজিস্ট্রেশন", R.id.registrationFragment},
            {"হেল্প-লাইন", R.id.helplineFragment}, {"সেন্ড-মানি", R.id.sendMoneyFragment},
            {"এড বেলেন্স", R.id.selectGatewayFragment}, {"আমার রিসেলার", R.id.myResellersFragment},
            {"লেনদেন", R.id.bottomSheetTransactionFragment}, {"মোবাইল ব্যাংকিং", R.id.mobileBankingFragment},
            {"ব্যাংকিং", R.id.bankingFragment}, {"বিল পে", R.id.billpayFragment}};
        for (Object[] t : tiles) {
            tile(app, (String) t[0]).performClick();
            app.settle();
            // The tile text is passed as the assertion message, so a failure names the tile that
            // went wrong.
            assertEquals((String) t[0], (int) (Integer) t[1], app.nav().getCurrentDestination().getId());
            assertEquals((String) t[0], View.GONE, app.bar().getVisibility());
            // With inclusive false, home stays on the back stack and becomes current again, so the
            // next iteration starts from home and the bar is visible again.
            app.nav().popBackStack(R.id.navigation_home, false);
            app.settle();
            assertEquals(View.VISIBLE, app.bar().getVisibility());
        }
        // This last tile launches an activity with a URL instead of navigating, so it is checked
        // through the started intent.
        tile(app, "\u099f\u09bf\u0989\u099f\u09cb\u09b0\u09bf\u09df\u09be\u09b2").performClick();
        assertEquals("https://www.youtube.com/", startedUrl(app));
    }

    @Test
    public void balanceCardsReloadTheResellerAndTheHeaderOpensTheProfile() {
        AppDriver app = AppDriver.signedIn();
        for (int card = 0; card < 3; card++) {
            FragmentHomeBinding b = home(app);
            // Keeps the current session object so the wait below can detect a new instance by
            // reference, which shows the reseller was reloaded.
            UserSession before = UserSession.Companion.getInstance();
            // Cards 0, 1 and 2 map to the top-up, drive and bank balance views. Every card is
            // expected to put the placeholder into the top-up balance.
            View tapped = card == 0 ? b.topupBalance : card == 1 ? b.driveBalance : b.bankBalance;
            ServerStandIn.holdingAnswers(() -> {
                tapped.performClick();
                // Runs inside holdingAnswers so the placeholder is read before the reload's reply
                // is applied.
                assertEquals("load..", b.topupBalance.getText().toString());
            });
            app.waitFor(() -> UserSession.Companion.getInstance() != before);
            // After the reload, the bank balance must again match the record.
            assertEquals(ServerStandIn.start().reseller("01700000001").get("bank_balance") + " TK", b.bankBalance.getText().toString());
        }
        home(app).headerIcon.performClick();
        app.settle();
        // Called only for its check on the current screen; the returned fragment is not used.
        app.screen(ProfileFragment.class);
    }

    @Test
    public void anUnpaidAccountIsHeldByADialogThatExitsOrMessagesOnWhatsApp() {
        AppDriver app = AppDriver.signedIn();
        AlertDialog unpaid = dialog("আন পেইড একাউন্ট!");
        // A dialog that cannot be cancelled cannot be dismissed with back or an outside tap.
        assertFalse(shadowOf(unpaid).isCancelable());
        assertEquals(AppSettings.getInstance().getUnpaid_account_notice(), shadowOf(unpaid).getMessage().toString());
        unpaid.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle();
        assertTrue(app.activity.isFinishing());
        // The exit button must finish the activity without launching anything.
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        // The same dialog object is clicked again after the activity began finishing, to check the
        // positive button on its own.
        unpaid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // Only the prefix is compared because the text parameter follows it.
        assertTrue(startedUrl(app).startsWith("https://api.whatsapp.com/send?phone=8801800000000&text="));
    }

    @Test
    public void updateDialogExitsOrOpensTheStore() {
        AppDriver app = AppDriver.signedIn();
        // With the installed version unchanged, no update dialog is expected.
        assertNull(dialog("UPDATE NEEDED!!"));
        // Sets the package's versionName to "0.9" through the shadow package manager, then enters
        // home again so the version check runs once more.
        shadowOf(app.activity.getPackageManager()).getInternalMutablePackageInfo(app.activity.getPackageName()).versionName = "0.9";
        app.nav().navigate(R.id.navigation_home);
        app.settle();
        AlertDialog update = dialog("UPDATE NEEDED!!");
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle();
        assertTrue(app.activity.isFinishing());
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("market://details?id=com.zallevex.topup", startedUrl(app));
    }

    @Test
    public void aPaidAccountPassesTheUnpaidGate() {
        // The account is marked paid before it signs in, so the gate sees it as paid from the
        // first check.
        ServerStandIn.start().markPaid("01700000003");
        AppDriver.signedIn("01700000003", "salma123", "3333");
        assertNull(dialog("আন পেইড একাউন্ট!"));
        assertTrue(dialog("Notice") != null);
    }

    @Test
    public void tilesAreRefusedAsTheAdapterChecks() {
        AppDriver app = AppDriver.signedIn("01700000003", "salma123", "3333");
        tile(app, "রেজিস্ট্রেশন").performClick();
        // The refusal is read right after the click with no settle, and the destination stays
        // home.
        assertEquals("Retailer নতুন রিসেলার বানাতে পারবেন নাহ!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.navigation_home, app.nav().getCurrentDestination().getId());
        // Turns off the first module in the shared settings; entering home again rebuilds the
        // top-up grid, which then holds 4 items.
        AppSettings.getInstance().getModulesList().get(0).setStatus(false);
        app.nav().navigate(R.id.navigation_home);
        app.settle();
        assertEquals(4, home(app).topupRecycler.getAdapter().getItemCount());
    }
}
