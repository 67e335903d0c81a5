// Stand-in for the Play services sign-in response runnable.
package c4;

import v4.l_2;

public final class g0_2 implements Runnable {
    public final i0_2 client;
    public final l_2 response;
    public final int kind;

    public g0_2(i0_2 client, l_2 response, int kind) {
        this.client = client;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.a(response);
    }
}
