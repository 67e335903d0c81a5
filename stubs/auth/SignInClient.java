// Stand-in for the Play services sign-in client.
package auth;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

public class SignInClient extends SignInCallbacks {
    public final Handler handler;
    public zak response;

    public SignInClient(Handler handler) {
        this.handler = handler;
    }

    public void onSignInResponse(zak response) {
        this.response = response;
    }
}
