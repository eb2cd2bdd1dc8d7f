/*
 * Calls ApiClient's login endpoint directly against the server, without Robolectric: once with the
 * correct password, expecting a success status and an access token, and once with a wrong one,
 * expecting an error status and no token.
 */
package com.zallevex.topup.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zallevex.topup.ServerStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import retrofit2.Response;

public class ApiClientLoginTest {

    private static SessionManager login(String password) throws InterruptedException {
        ServerStandIn.start();
        // runBlocking supplies the continuation the suspend login call needs when it is called
        // from Java, and it returns only once the response has arrived.
        Response<SessionManager> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ApiClient.SERVER_API.login("01700000001", password, "1234", "android-id", "Robolectric", "35", "15", continuation));
        return response.body();
    }

    @Test
    public void loginAnswersATokenOrAnError() throws InterruptedException {
        SessionManager ok = login("rahim123");
        assertEquals("success", ok.getStatus());
        assertNotNull(ok.getAccess());

        SessionManager wrong = login("wrong");
        assertEquals("error", wrong.getStatus());
        assertNull(wrong.getAccess());
    }
}
