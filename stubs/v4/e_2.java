// Stand-in for the Play services sign-in callbacks base.
package v4;

import signin.SignInCallbackStub;

public class e_2 extends SignInCallbackStub {
    public e_2() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
