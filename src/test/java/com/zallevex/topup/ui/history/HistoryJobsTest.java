/*
 * Robolectric tests of the history screen's three tabs. open first makes one flexiload, one bank
 * transfer and one mobile banking request directly over HTTP as the signed-in reseller, so each
 * tab has at least one row, and then opens the screen from the bottom bar. The expected row counts
 * come from the server's records filtered to PHONE, because records left by other tests share the
 * same server. tab switches tabs and waits for the matching adapter class. tapFirst opens the
 * newest row's dialog.
 */
package com.zallevex.topup.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.history.AccountHistoryAdapter;
import app.history.HistoryAdapter;
import app.history.AltetixHistoryAdapter;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.SessionManager;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    /**
     * Matched against each record's _phone field; the adapter counts equal to these filtered
     * counts tie this number to the signed-in reseller.
     */
    private static final String PHONE = "01700000001";

    /** A request of the signed-in reseller made straight to the server: the history to list. */
    private static void request(String path, String form) throws IOException {
        // The base URL comes from the topup.server.url system property and must end with a slash,
        // since paths such as "api/flexiload" are appended directly.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("topup.server.url") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The session's access token makes the server treat this as the signed-in reseller's
        // request, so AppDriver.signedIn has to run first.
        http.setRequestProperty("Authorization", "Bearer " + SessionManager.instance.getAccess());
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body stream is closed before the response code is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the answer; a non-200 status
        // fails here instead of later as a wrong count.
        assertEquals(200, http.getResponseCode());
    }

    /** The signed-in reseller with a flexiload, a bank transfer and a mobile banking request made, on the history screen. */
    private static HistoryFragment open(AppDriver app) throws IOException {
        request("api/flexiload", "operator=1&number=01711111111&amount=10&is_prepaid=1");
        request("api/banking", "bank_id=1&name=Rahim&account_number=123456&amount=500");
        // The mobile banking row tapped later reports Cash In 50.00, matching option_id=1 and
        // amount=50 here.
        request("api/mobilebanking", "option_id=1&number=01722222222&amount=50");
        app.tapBar(R.id.historyFragment);
        app.waitFor(() -> app.screen() instanceof HistoryFragment && app.screen(HistoryFragment.class).binding.recyclerView.getAdapter() != null);
        ShadowAlertDialog.reset(); // home's notice
        // Both records are cleared, so the dialogs left to find are the ones the rows open.
        ShadowDialog.reset();
        return app.screen(HistoryFragment.class);
    }

    /** The tab's list once it has loaded. */
    private static RecyclerView.Adapter<?> tab(AppDriver app, HistoryFragment f, int position, Class<?> adapter) {
        // Selecting a tab swaps in that tab's adapter; the wait checks the adapter's class because
        // the previous tab's adapter is already non-null.
        f.binding.tabLayout.getTabAt(position).select();
        app.waitFor(() -> adapter.isInstance(f.binding.recyclerView.getAdapter()));
        app.settle();
        return f.binding.recyclerView.getAdapter();
    }

    private static int mine(List<Map<String, Object>> rows) {
        // The stream count is a long and is narrowed to int so it can be compared with
        // getItemCount.
        return (int) rows.stream().filter(row -> PHONE.equals(row.get("_phone"))).count();
    }

    /** Taps the newest row and returns the message of the dialog it shows. */
    private static String tapFirst(AppDriver app, HistoryFragment f) {
        // Position 0 is the newest row, which is the request open made last of that type.
        f.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("এডমিন মেসেজ", shadowOf(shown).getTitle().toString());
        return shadowOf(shown).getMessage().toString();
    }

    @Test
    public void theThreeTabsLoadTheirOwnLists() throws IOException {
        AppDriver app = AppDriver.signedIn();
        HistoryFragment f = open(app);
        // assertSame on the class shows that the flexiload adapter is the one in place before any
        // tab is tapped.
        assertSame(HistoryAdapter.class, f.binding.recyclerView.getAdapter().getClass());
        assertEquals(mine(ServerStandIn.start().recharges()), f.binding.recyclerView.getAdapter().getItemCount());
        app.settle();
        TextView service = f.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.service_name);
        assertEquals("Flexiload", service.getText().toString());

        assertEquals(mine(ServerStandIn.start().payments("banking")), tab(app, f, 1, AccountHistoryAdapter.class).getItemCount());
        assertEquals(mine(ServerStandIn.start().payments("mobile")), tab(app, f, 2, AltetixHistoryAdapter.class).getItemCount());
        // Returning to tab 0 must bring back the flexiload adapter with the full count.
        assertEquals(mine(ServerStandIn.start().recharges()), tab(app, f, 0, HistoryAdapter.class).getItemCount());
    }

    @Test
    public void aTappedRowShowsItsAdminMessage() throws IOException {
        AppDriver app = AppDriver.signedIn();
        HistoryFragment f = open(app);
        app.settle();
        // A row's dialog message is the admin note recorded for that request.
        assertEquals("Admin: Flexiload 10.00 to 01711111111", tapFirst(app, f));
        tab(app, f, 2, AltetixHistoryAdapter.class);
        assertEquals("Admin: bKash Cash In 50.00 to 01722222222", tapFirst(app, f));
    }
}
