package com.zallevex.topup.model

import com.zallevex.topup.ServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ApiClientLoginTest {

    @Test
    fun loginAnswersATokenOrAnError() = runBlocking {
        ServerStandIn.start()
        val ok = ApiClient.SERVER_API.login("01700000001", "rahim123", "1234", "android-id", "Robolectric", "35", "15").body()!!
        assertEquals("success", ok.status)
        assertNotNull(ok.access)

        val wrong = ApiClient.SERVER_API.login("01700000001", "wrong", "1234", "android-id", "Robolectric", "35", "15").body()!!
        assertEquals("error", wrong.status)
        assertNull(wrong.access)
    }
}
