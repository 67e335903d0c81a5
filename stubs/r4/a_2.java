// Stand-in for part of Play Billing: logging and bundle helpers; answers unpaid.
package r4;

import android.os.Bundle;
import android.util.Log;

public class a_2 {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static int a(Bundle b, String tag) {
        if (b == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A missing code gives 6 here, where Play Billing assumes 0 (OK).
        return b.getInt("RESPONSE_CODE", 6);
    }

    public static String e(Bundle b, String tag) {
        if (b == null) {
            return "";
        }
        String s = b.getString("DEBUG_MESSAGE");
        return s == null ? "" : s;
    }
}
