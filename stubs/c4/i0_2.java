// Stand-in for the Play services sign-in client.
package c4;

import android.os.Handler;

import v4.e_2;
import v4.l_2;

public class i0_2 extends e_2 {
    public final Handler j;
    public l_2 response;

    public i0_2(Handler j) {
        this.j = j;
    }

    public void a(l_2 response) {
        this.response = response;
    }
}
