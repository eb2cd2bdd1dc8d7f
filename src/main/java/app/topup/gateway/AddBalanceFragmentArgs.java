/*
 * Holds the three navigation arguments for the add-balance screen and rebuilds them from a Bundle.
 * fromBundle needs all three keys present and rejects a null gateway_id or gateway_title with
 * IllegalArgumentException, while logo_url may be null. equals, hashCode and toString cover all
 * three fields and treat logoUrl as nullable.
 */
package app.topup.gateway;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AddBalanceFragmentArgs implements NavArgs {
    public final String gatewayId;
    public final String gatewayTitle;
    /**
     * May be null when the bundle's logo_url value is null; the other two fields are non-null when
     * built through fromBundle.
     */
    public final String logoUrl;

    public AddBalanceFragmentArgs(String gatewayId, String gatewayTitle, String logoUrl) {
        this.gatewayId = gatewayId;
        this.gatewayTitle = gatewayTitle;
        this.logoUrl = logoUrl;
    }

    public static final AddBalanceFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(AddBalanceFragmentArgs.class.getClassLoader());
        String gatewayId;
        if (bundle.containsKey("gateway_id")) {
            gatewayId = bundle.getString("gateway_id");
            if (gatewayId == null) {
                throw new IllegalArgumentException("Argument \"gateway_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"gateway_id\" is missing and does not have an android:defaultValue");
        }
        String gatewayTitle;
        if (bundle.containsKey("gateway_title")) {
            gatewayTitle = bundle.getString("gateway_title");
            if (gatewayTitle == null) {
                throw new IllegalArgumentException("Argument \"gateway_title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"gateway_title\" is missing and does not have an android:defaultValue");
        }
        String logoUrl;
        if (bundle.containsKey("logo_url")) {
            // Unlike the other two keys, a present key holding null is accepted here.
            logoUrl = bundle.getString("logo_url");
        } else {
            throw new IllegalArgumentException("Required argument \"logo_url\" is missing and does not have an android:defaultValue");
        }
        return new AddBalanceFragmentArgs(gatewayId, gatewayTitle, logoUrl);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddBalanceFragmentArgs)) return false;
        AddBalanceFragmentArgs that = (AddBalanceFragmentArgs) other;
        return Intrinsics.areEqual(this.gatewayId, that.gatewayId)
                && Intrinsics.areEqual(this.gatewayTitle, that.gatewayTitle)
                && Intrinsics.areEqual(this.logoUrl, that.logoUrl);
    }

    @Override
    public int hashCode() {
        // gatewayId and gatewayTitle are hashed without a null check, so they must be non-null,
        // and a null logoUrl contributes 0. Example: with field hashes a, b and c, the result is
        // 31*(31*a+b)+c.
        int result = gatewayId.hashCode();
        result = 31 * result + gatewayTitle.hashCode();
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddBalanceFragmentArgs(gatewayId=" + gatewayId
                + ", gatewayTitle=" + gatewayTitle
                + ", logoUrl=" + logoUrl + ")";
    }
}
