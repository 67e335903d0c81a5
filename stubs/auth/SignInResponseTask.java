// Stand-in for the Play services sign-in response runnable.
package auth;

import com.google.android.gms.signin.internal.zak;

public final class SignInResponseTask implements Runnable {
    public final SignInClient client;
    public final zak response;
    public final int kind;

    public SignInResponseTask(SignInClient client, zak response, int kind) {
        this.client = client;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.onSignInResponse(response);
    }
}
