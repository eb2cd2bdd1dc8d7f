/*
 * Sends one analytics event through a Parcel and checks that its name, origin, timestamp and a
 * string and a double param all read back unchanged.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDataTest {

    @Test
    public void eventWithItsParamsReadsBackFromAParcel() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "BDT");
        bundle.putDouble("value", 50.0);
        Parcel parcel = Parcel.obtain();
        new EventData("recharge", new EventParams(bundle), "app", 1234L).writeToParcel(parcel, 0);
        // The read position is set back to the start first; otherwise createFromParcel would begin
        // reading after the written data.
        parcel.setDataPosition(0);

        EventData read = EventData.CREATOR.createFromParcel(parcel);

        assertEquals("recharge", read.name);
        assertEquals("app", read.origin);
        assertEquals(1234L, read.timestamp);
        assertEquals("BDT", read.params.getCurrency());
        assertEquals(50.0, read.params.getValue(), 0.0);
        // The parcel goes back to the pool only after every value has been read from it.
        parcel.recycle();
    }
}
