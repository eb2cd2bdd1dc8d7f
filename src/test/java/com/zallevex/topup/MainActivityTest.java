/*
 * Checks MainActivity in two states through AppDriver. Just started, it shows the login screen in
 * its navigation host and the bottom bar is gone. After signing in through the login form, it
 * shows the home screen and the bar is visible. Each test builds its own activity but uses the one
 * server started for the JVM.
 */
package com.zallevex.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.login.LoginFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheLoginScreenOfItsNavigationHostWithoutTheBar() {
        AppDriver app = AppDriver.start();
        assertTrue(app.screen() instanceof LoginFragment);
        assertEquals(View.GONE, app.bar().getVisibility());
    }

    @Test
    public void signsInToTheHomeScreenAndItsBar() {
        AppDriver app = AppDriver.signedIn();
        assertTrue(app.screen() instanceof HomeFragment);
        assertEquals(View.VISIBLE, app.bar().getVisibility());
    }
}
