// Stand-in for part of Play Billing: the billing result and its builder; answers unpaid.
package com.android.billingclient.api;

public class c_2 {
    public int a;
    public String b;

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public int a;
        public String b;

        public c_2 a() {
            c_2 r = new c_2();
            r.a = a;
            r.b = b;
            return r;
        }
    }
}
