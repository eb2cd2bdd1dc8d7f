/*
 * Checks the transaction history screen and the balance sheet that leads to it. The first test
 * posts a send and a withdrawal directly through ApiClient.SERVER_API and opens the drive history.
 * It then compares each tab's list with the postings that posted filters out of ServerStandIn's
 * ledger. The second test opens the sheet, checks its three balance texts against UserSession, and
 * taps each card in turn. For each card it checks the toast and the balance type passed to
 * TransactionFragment, then pops back.
 */
package com.zallevex.topup.ui.transaction;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.transaction.TransactionArgs;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.ApiClient;
import com.zallevex.topup.model.UserSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransactionJobsTest {

    /** The signed-in account's postings of one balance on the server, newest first, of one kind ("credit"/"debit") or all. */
    static List<Map<String, Object>> posted(String balance, String kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : ServerStandIn.start().ledger()) {
            // Every row must carry _phone and _balance, since equals is called on them. A null
            // kind keeps every type.
            if (row.get("_phone").equals("01700000001") && row.get("_balance").equals(balance) && (kind == null || kind.equals(row.get("type")))) {
                // The ledger is walked oldest first, and inserting each match at index 0 reverses
                // it to newest first.
                found.add(0, row);
            }
        }
        return found;
    }

    static void showsOnTab(AppDriver app, TransactionFragment f, int tab, List<Map<String, Object>> rows) {
        // Tab 0 lists every posting of the balance, tab 1 the debits and tab 2 the credits, as the
        // first test pairs them.
        f.binding.tabs.getTabAt(tab).select();
        app.waitFor(() -> f.binding.progress.getVisibility() == View.GONE);
        // The settle follows the progress wait so the list has its rows before getChildAt(0) is
        // read.
        app.settle();
        RecyclerView list = f.binding.transactionList;
        assertEquals(rows.size(), list.getAdapter().getItemCount());
        // rows must not be empty, since rows.get(0) is read; the newest posting's message must be
        // the first row's description.
        assertEquals(rows.get(0).get("message"), ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void theTabsListAllTheCreditsAndTheDebitsOfTheBalance() throws InterruptedException {
        AppDriver app = AppDriver.signedIn();
        // runBlocking calls the suspend API from Java: the lambda's second parameter is the
        // Continuation, passed on raw. This send of 20 from drive becomes the newest drive debit.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.SERVER_API.sendMoney("20", "01700000003", "drive", (Continuation) c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ApiClient.SERVER_API.withdraw("2", "01711111111", "TX" + System.nanoTime(), "150", "drive", (Continuation) c));
        Bundle bundle = new Bundle();
        bundle.putString("balance_type", "drive");
        app.nav().navigate(R.id.transactionFragment, bundle);
        // The wait also requires transactions to be non-null, so the first tab is checked only
        // after data has arrived.
        app.waitFor(() -> app.screen() instanceof TransactionFragment && app.screen(TransactionFragment.class).transactions != null);
        TransactionFragment f = app.screen(TransactionFragment.class);

        showsOnTab(app, f, 0, posted("drive", null));
        showsOnTab(app, f, 1, posted("drive", "debit"));
        assertEquals("Sent 20.00 to 01700000003", posted("drive", "debit").get(0).get("message"));
        showsOnTab(app, f, 2, posted("drive", "credit"));
        assertEquals("150.00", posted("drive", "credit").get(0).get("amount"));
    }

    /** The balance sheet of home's transaction button. */
    static BottomSheetTransactionFragment sheet(AppDriver app) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Transactions");
        bundle.putBoolean("is_balance", false);
        app.nav().navigate(2131296353, bundle);
        app.settle();
        // The sheet is found among the fragments of the current screen's parent manager rather
        // than as the screen itself. An AssertionError reports when none is shown.
        for (Fragment shown : app.screen().getParentFragmentManager().getFragments()) {
            if (shown instanceof BottomSheetTransactionFragment) return (BottomSheetTransactionFragment) shown;
        }
        throw new AssertionError("no balance sheet");
    }

    @Test
    public void theSheetShowsTheBalancesAndEachCardOpensItsTransactions() {
        AppDriver app = AppDriver.signedIn();
        BottomSheetTransactionFragment s = sheet(app);
        UserSession me = UserSession.Companion.getInstance();
        assertEquals("Transactions", s.binding.title.getText().toString());
        // Each balance line is a fixed prefix and suffix around a UserSession value; topupBalance
        // shows getBalance.
        assertEquals("\u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8: " + me.getBalance() + " \u099f\u09be\u0995\u09be", s.binding.topupBalance.getText().toString());
        assertEquals("\u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8: " + me.getDrive_balance() + " \u099f\u09be\u0995\u09be", s.binding.driveBalance.getText().toString());
        assertEquals("\u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8: " + me.getBank_balance() + " \u099f\u09be\u0995\u09be", s.binding.bankBalance.getText().toString());

        // Each card pairs its balance type with the word the loading toast starts with.
        String[][] cards = {{"bank", "\u09ac\u09cd\u09af\u09be\u0982\u0995"}, {"topup", "\u099f\u09aa\u0986\u09aa"}, {"drive", "\u09a1\u09cd\u09b0\u09be\u0987\u09ad"}};
        for (String[] card : cards) {
            // The first card reuses the sheet already open; later cards reopen it, since each tap
            // leaves the sheet for TransactionFragment.
            BottomSheetTransactionFragment open = card == cards[0] ? s : sheet(app);
            View tapped = card[0].equals("bank") ? open.binding.cardBank : card[0].equals("topup") ? open.binding.cardTopup : open.binding.cardDrive;
            tapped.performClick();
            app.waitFor(() -> app.screen() instanceof TransactionFragment);
            assertEquals(card[1] + " \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...", ShadowToast.getTextOfLatestToast());
            // navArgs.getValue() is cast to TransactionArgs to read the balanceType the tapped
            // card passed.
            assertEquals(card[0], ((TransactionArgs) app.screen(TransactionFragment.class).navArgs.getValue()).balanceType);
            app.nav().popBackStack();
            app.settle();
        }
    }
}
