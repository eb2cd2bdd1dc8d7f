package com.zallevex.topup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.login.LoginFragment;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a person would: MainActivity against the server stand-in, the main looper run until a condition holds. */
public final class AppDriver {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private AppDriver() {
        ServerStandIn.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the work the start screen posted run before the test looks at it.
        settle();
    }

    /** MainActivity on its start screen. */
    public static AppDriver start() {
        return new AppDriver();
    }

    /** MainActivity, signed in through the login form and on the home screen. */
    public static AppDriver signedIn(String phone, String password, String pin) {
        AppDriver app = start();
        LoginFragment login = app.screen(LoginFragment.class);
        login.binding.usernameInput.setText(phone);
        login.binding.passwordInput.setText(password);
        login.binding.pinInput.setText(pin);
        login.binding.loginButton.performClick();
        // Login goes through the server, so home only appears while waitFor runs the looper;
        // settle then lets home's own posted work run.
        app.waitFor(() -> app.screen() instanceof HomeFragment);
        app.settle();
        return app;
    }

    /** The seeded account with OTP off and every balance. */
    public static AppDriver signedIn() {
        return signedIn("01700000001", "rahim123", "1234");
    }

    public NavController nav() {
        return NavHostFragment.findNavController(host());
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** MainActivity's bar of home, history and notices. */
    public View bar() {
        return activity.findViewById(R.id.nav_view);
    }

    /** Taps the bar's item of a destination, as a person would, and lets its screen come up. */
    public void tapBar(int destination) {
        // Clicks the bar's item view, so the same listener a real tap reaches handles it.
        bar().findViewById(destination).performClick();
        settle();
    }

    /** The fragment that the navigation host shows. */
    public Fragment screen() {
        // The navigation host makes its current destination the primary navigation fragment, so
        // this is the screen shown.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public <T extends Fragment> T screen(Class<T> type) {
        Fragment shown = screen();
        // Fails the test and names the fragment actually shown, instead of throwing a
        // ClassCastException.
        assertTrue("on " + shown, type.isInstance(shown));
        return type.cast(shown);
    }

    /** Runs the main looper while the server and the coroutines answer, until the condition holds (10 s at most). */
    public void waitFor(BooleanSupplier condition) {
        // Wall-clock time, not the looper's: settle moves the looper's clock by 100 ms per round,
        // while the deadline counts real waiting on the server thread.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            settle();
            try {
                // Gives the server and the coroutine threads real time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what the main looper has due, and moves its clock a little. */
    public void settle() {
        // The main looper's clock is paused, so this also runs delayed posts that fall due within
        // the next 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
