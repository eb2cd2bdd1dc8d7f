package com.zallevex.topup;

import static org.junit.Assert.assertTrue;

import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.login.LoginFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheLoginScreenOfItsNavigationHost() {
        assertTrue(AppDriver.start().screen() instanceof LoginFragment);
    }

    @Test
    public void signsInToTheHomeScreen() {
        assertTrue(AppDriver.signedIn().screen() instanceof HomeFragment);
    }
}
