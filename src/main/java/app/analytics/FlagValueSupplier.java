/*
 * Maps a fixed index to one flag read. Twenty-two shared instances are numbered 0 to 21, and
 * getValue switches on the instance's index to call one accessor on a flag holder and return the
 * result boxed as an Object. Each instance holds no state besides that index. Two parallel string
 * arrays pair user property names with short internal aliases by position. Two static helpers sit
 * alongside: a null-tolerant equality check and a main-thread test.
 */
package app.analytics;

import android.os.Looper;

import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.F4_2;
import com.google.android.gms.internal.measurement.Q4_2;
import com.google.android.gms.internal.measurement.R4_2;
import com.google.android.gms.internal.measurement.T4_2;
import com.google.android.gms.internal.measurement.U4_2;
import com.google.android.gms.internal.measurement.X4_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.m5;
import com.google.android.gms.internal.measurement.n5;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.y4;
import com.google.android.gms.internal.measurement.z4;

import java.util.List;

public final class FlagValueSupplier implements ValueSource
{
	public static final FlagValueSupplier notificationSource;
	public static final FlagValueSupplier firstOpenSource;
	public static final FlagValueSupplier firstVisitSource;
	public static final FlagValueSupplier deepLinkSource;
	public static final FlagValueSupplier userIdSource;
	public static final FlagValueSupplier adResetSource;
	public static final FlagValueSupplier firstOpenAfterInstallSource;
	public static final FlagValueSupplier lifetimeEngagementSource;
	public static final FlagValueSupplier sessionEngagementSource;
	public static final FlagValueSupplier adsConsentSource;
	public static final FlagValueSupplier sessionNumberSource;
	public static final FlagValueSupplier gaSessionNumberSource;
	public static final FlagValueSupplier gaSessionIdSource;
	public static final FlagValueSupplier gclidSource;
	public static final FlagValueSupplier sessionIdSource;
	public static final FlagValueSupplier lastLoginSource;
	public static final FlagValueSupplier adIdSource;
	public static final FlagValueSupplier userPropertySource;
	public static final FlagValueSupplier appInstanceSource;
	public static final FlagValueSupplier sessionCountSource;
	public static final FlagValueSupplier sessionStartSource;
	public static final FlagValueSupplier engagementTimeSource;
	/**
	 * Same length as internalNameAliases, 15 entries, and entry i here goes with entry i there,
	 * e.g. "first_open_time" with "_fot".
	 */
	public static final String[] userPropertyNames;
	/**
	 * Aliases repeat: "ga_session_number" and "session_number" both map to "_sno", and
	 * "ga_session_id" and "session_id" both map to "_sid", so a lookup by alias matches more than
	 * one name.
	 */
	public static final String[] internalNameAliases;
	/**
	 * Chooses the getValue branch: index 21 and any value outside 0 to 20 fall to the default
	 * branch.
	 */
	public final int index;

	static
	{
		notificationSource = new FlagValueSupplier(0);
		firstOpenSource = new FlagValueSupplier(1);
		firstVisitSource = new FlagValueSupplier(2);
		deepLinkSource = new FlagValueSupplier(3);
		userIdSource = new FlagValueSupplier(4);
		adResetSource = new FlagValueSupplier(5);
		firstOpenAfterInstallSource = new FlagValueSupplier(6);
		lifetimeEngagementSource = new FlagValueSupplier(7);
		sessionEngagementSource = new FlagValueSupplier(8);
		adsConsentSource = new FlagValueSupplier(9);
		sessionNumberSource = new FlagValueSupplier(10);
		gaSessionNumberSource = new FlagValueSupplier(11);
		gaSessionIdSource = new FlagValueSupplier(12);
		gclidSource = new FlagValueSupplier(13);
		sessionIdSource = new FlagValueSupplier(14);
		lastLoginSource = new FlagValueSupplier(15);
		adIdSource = new FlagValueSupplier(16);
		userPropertySource = new FlagValueSupplier(17);
		appInstanceSource = new FlagValueSupplier(18);
		sessionCountSource = new FlagValueSupplier(19);
		sessionStartSource = new FlagValueSupplier(20);
		engagementTimeSource = new FlagValueSupplier(21);
		// Nothing in this class indexes these 15-entry arrays by a supplier's index, which runs to
		// 21.
		String[] names = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
		userPropertyNames = names;
		String[] aliases = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
		internalNameAliases = aliases;
	}

	public FlagValueSupplier(int index)
	{
		this.index = index;
	}

	@Override
	public Object getValue()
	{
		// Each branch first reads FlagConstants.flags, which makes Java initialize FlagConstants
		// before the flag holder is queried.
		switch (index)
		{
			case 0:
			{
				List flags = FlagConstants.flags;
				return (m4_2.m.b()).g();
			}

			case 1:
			{
				List flags = FlagConstants.flags;
				return (m4_2.m.b()).r();
			}

			case 2:
			{
				List flags = FlagConstants.flags;
				// The int cast means this branch, like 10, 13 and the default, returns a boxed
				// Integer.
				return (int) (m4_2.m.b()).e();
			}

			case 3:
			{
				List flags = FlagConstants.flags;
				return (X4_2.m.b()).e();
			}

			case 4:
			{
				List flags = FlagConstants.flags;
				return (X4_2.m.b()).b();
			}

			case 5:
			{
				List flags = FlagConstants.flags;
				return (m4_2.m.b()).o();
			}

			case 6:
			{
				List flags = FlagConstants.flags;
				return ((U4_2) T4_2.m.l.b()).b();
			}

			case 7:
			{
				List flags = FlagConstants.flags;
				return ((F4_2) E4_2.m.l.b()).d();
			}

			case 8:
			{
				List flags = FlagConstants.flags;
				return ((R4_2) Q4_2.m.l.b()).b();
			}

			case 9:
			{
				List flags = FlagConstants.flags;
				return ((z4) y4.m.l.b()).a();
			}

			case 10:
			{
				List flags = FlagConstants.flags;
				return (int) (m4_2.m.b()).I();
			}

			case 11:
			{
				List flags = FlagConstants.flags;
				return ((k4_2) j4_2.m.l.b()).b();
			}

			case 12:
			{
				List flags = FlagConstants.flags;
				return (a4_2.m.b()).c();
			}

			case 13:
			{
				List flags = FlagConstants.flags;
				return (int) (m4_2.m.b()).k();
			}

			case 14:
			{
				List flags = FlagConstants.flags;
				return ((n5) m5.m.l.b()).a();
			}

			case 15:
			{
				List flags = FlagConstants.flags;
				return (s4_2.m.b()).d();
			}

			case 16:
			{
				List flags = FlagConstants.flags;
				return ((w4_2) v4_2.m.l.b()).c();
			}

			case 17:
			{
				List flags = FlagConstants.flags;
				return (g5_2.m.b()).j();
			}

			case 18:
			{
				List flags = FlagConstants.flags;
				return (g5_2.m.b()).g();
			}

			case 19:
			{
				List flags = FlagConstants.flags;
				return (g5_2.m.b()).a();
			}

			case 20:
			{
				List flags = FlagConstants.flags;
				return (g5_2.m.b()).k();
			}

			// Reached by index 21 and by any index not listed, so a supplier built with, say, 99
			// reads the same value as engagementTimeSource.
			default:
			{
				List flags = FlagConstants.flags;
				return (int) (m4_2.m.b()).A();
			}

		}
	}

	/**
	 * Two nulls or the same reference are equal, a null first with a non-null second is unequal,
	 * and any other pair defers to first.equals(second). Example: valuesEqual(null, null) is true
	 * and valuesEqual(null, "x") is false.
	 */
	public static boolean valuesEqual(Object first, Object second)
	{
		boolean condition;
		if (first == second)
		{
			condition = true;
		}
		else
		{
			if (first != null)
			{
				condition = first.equals(second);
			}
			else
			{
				condition = false;
			}
		}

		return condition;
	}

	/**
	 * Looper.myLooper() returns null on a thread without a looper, which never matches the main
	 * looper, so such threads report false.
	 */
	public static final boolean isMainThread()
	{
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
