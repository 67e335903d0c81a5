// Stand-in for the Play services sign-in callbacks base.
package auth;

import signin.SignInCallbackStub;

public class SignInCallbacks extends SignInCallbackStub {
    public SignInCallbacks() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
