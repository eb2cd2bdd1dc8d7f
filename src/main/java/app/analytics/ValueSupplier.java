/*
 * Numbered instances that act both as StringResolver and as ValueSource. get() dispatches on type
 * to one flag accessor per case and returns that accessor's result, while resolve() returns null
 * for every input. Two static helpers write and read one typed Bundle entry, and the read side
 * rejects a stored value whose class does not match the expected one.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.C4_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.L4_2;
import com.google.android.gms.internal.measurement.X4_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.p5;
import com.google.android.gms.internal.measurement.q5;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.v5;
import com.google.android.gms.internal.measurement.w5;

import java.util.List;

public final class ValueSupplier implements StringResolver, ValueSource {
    /**
     * Each constant fixes its type at construction and type is final, so a constant always runs
     * the same get() branch.
     */
    public static final ValueSupplier SUPPLIER_0 = new ValueSupplier(0);
    public static final ValueSupplier SUPPLIER_1 = new ValueSupplier(1);
    public static final ValueSupplier SUPPLIER_2 = new ValueSupplier(2);
    public static final ValueSupplier SUPPLIER_3 = new ValueSupplier(3);
    public static final ValueSupplier SUPPLIER_4 = new ValueSupplier(4);
    public static final ValueSupplier SUPPLIER_5 = new ValueSupplier(5);
    public static final ValueSupplier SUPPLIER_6 = new ValueSupplier(6);
    public static final ValueSupplier SUPPLIER_7 = new ValueSupplier(7);
    public static final ValueSupplier SUPPLIER_8 = new ValueSupplier(8);
    public static final ValueSupplier SUPPLIER_9 = new ValueSupplier(9);
    public static final ValueSupplier SUPPLIER_10 = new ValueSupplier(10);
    public static final ValueSupplier SUPPLIER_11 = new ValueSupplier(11);
    public static final ValueSupplier SUPPLIER_12 = new ValueSupplier(12);
    public static final ValueSupplier SUPPLIER_13 = new ValueSupplier(13);
    public static final ValueSupplier SUPPLIER_14 = new ValueSupplier(14);
    public static final ValueSupplier SUPPLIER_15 = new ValueSupplier(15);
    public static final ValueSupplier SUPPLIER_16 = new ValueSupplier(16);
    public static final ValueSupplier SUPPLIER_17 = new ValueSupplier(17);
    public static final ValueSupplier SUPPLIER_18 = new ValueSupplier(18);
    public static final ValueSupplier SUPPLIER_19 = new ValueSupplier(19);
    public static final ValueSupplier SUPPLIER_20 = new ValueSupplier(20);
    public static final ValueSupplier SUPPLIER_21 = new ValueSupplier(21);
    public static final ValueSupplier SUPPLIER_22 = new ValueSupplier(22);

    /**
     * Selects the branch of get(). Values 0, 22 and any number without its own case fall to the
     * default branch.
     */
    public final int type;

    public ValueSupplier(int type) {
        this.type = type;
    }

    @Override
    public final String resolve(String appId, String key) {
        // Every call returns null regardless of appId and key, so a caller using this as a
        // StringResolver never receives a string.
        return null;
    }

    // Each case first reads the flag registry so that it is initialized.
    @Override
    public final Object get() {
        // Each case returns a boxed result. SUPPLIER_0 and SUPPLIER_22 have no case of their own,
        // so both return the same value from the default branch.
        switch (type) {
            case 1: {
                List flags = FlagRegistry.flags;
                return m4_2.m.b().l();
            }
            case 2: {
                List flags = FlagRegistry.flags;
                return m4_2.m.b().y();
            }
            case 3: {
                List flags = FlagRegistry.flags;
                // Cases 3, 6 and 9 narrow the result with an int cast, so get() yields an Integer
                // for them.
                return (int) m4_2.m.b().D();
            }
            case 4: {
                List flags = FlagRegistry.flags;
                return m4_2.m.b().c();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                return X4_2.m.b().d();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                return (int) m4_2.m.b().G();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                return m4_2.m.b().B();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                // Cases 8, 10, 11, 12, 13 and 20 cast the object returned by the nested field's
                // b() before calling the accessor. That cast throws ClassCastException if the
                // object has another class.
                return ((e5_2) d5_2.m.l.b()).b();
            }
            case 9: {
                List flags = FlagRegistry.flags;
                return (int) m4_2.m.b().q();
            }
            case 10: {
                List flags = FlagRegistry.flags;
                return ((w5) v5.m.l.b()).a();
            }
            case 11: {
                List flags = FlagRegistry.flags;
                return ((L4_2) K4_2.m.l.b()).a();
            }
            case 12: {
                List flags = FlagRegistry.flags;
                return ((e4_2) d4_2.m.l.b()).b();
            }
            case 13: {
                List flags = FlagRegistry.flags;
                return ((C4_2) B4_2.m.l.b()).a();
            }
            case 14: {
                List flags = FlagRegistry.flags;
                return a4_2.m.b().e();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                return a4_2.m.b().h();
            }
            case 16: {
                List flags = FlagRegistry.flags;
                return s4_2.m.b().c();
            }
            case 17: {
                List flags = FlagRegistry.flags;
                return s4_2.m.b().e();
            }
            case 18: {
                List flags = FlagRegistry.flags;
                return g5_2.m.b().i();
            }
            case 19: {
                List flags = FlagRegistry.flags;
                return g5_2.m.b().e();
            }
            case 20: {
                List flags = FlagRegistry.flags;
                return ((q5) p5.m.l.b()).c();
            }
            case 21: {
                List flags = FlagRegistry.flags;
                return g5_2.m.b().c();
            }
            default: {
                List flags = FlagRegistry.flags;
                return m4_2.m.b().F();
            }
        }
    }

    /**
     * Stores value under the single key "value". Double and Long keep their numeric type. Any other
     * class, such as Integer or Boolean, is stored as its toString() text. value must be non-null
     * because toString() is called on it.
     */
    public static void putTypedValue(Bundle bundle, Object value) {
        // Example: putTypedValue(bundle, 3L) stores a long 3, while an Integer 3 becomes the
        // string "3". Reading that back with getTypedValue and Long.class throws, and only a class
        // assignable from String accepts it.
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Returns defaultValue when the key is absent or maps to null. Otherwise the stored value must be an
     * instance of cls.
     */
    public static Object getTypedValue(Bundle bundle, String key, Class<?> cls, Object defaultValue) {
        // Bundle.get returns null both for a missing key and for a key stored with null, so both
        // cases yield defaultValue. That default is returned without any type check.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // isAssignableFrom accepts subclasses. With cls Number, a stored Long passes and is
        // returned unchanged, while a stored String throws IllegalStateException naming the key
        // and both class names.
        if (!cls.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException("Invalid conditional user property field type. '" + key + "' expected [" + cls.getCanonicalName() + "] but was [" + value.getClass().getCanonicalName() + "]");
        }
        return value;
    }
}
