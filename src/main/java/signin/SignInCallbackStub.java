/*
 * Binder stub that handles sign-in callback transactions. Each known code reads its parcelables in
 * order through ParcelReader and then writes an empty success reply. Code 8 reads a zak response
 * and posts a SignInResponseTask to the SignInClient's handler, which requires the instance to
 * also be a SignInClient. Unknown codes return false.
 */
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import auth.SignInCallbacks;
import auth.SignInClient;
import auth.SignInResponseTask;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class SignInCallbackStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // codes above the last user transaction are offered to Binder first
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(i, parcel, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the caller's interface token does
            // not match this stub's descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Assumes every instance is a SignInCallbacks, or each transaction throws ClassCastException.
        SignInCallbacks callbacks = (SignInCallbacks) this;
        switch (i) {
            case 3: {
                // The arguments have to be read in the same order the caller wrote them into the
                // parcel.
                ConnectionResult result = ParcelReader.read(parcel, ConnectionResult.CREATOR);
                zaa extras = ParcelReader.read(parcel, zaa.CREATOR);
                break;
            }
            case 4:
            case 6: {
                Status status = ParcelReader.read(parcel, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.read(parcel, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.read(parcel, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                zak response = ParcelReader.read(parcel, zak.CREATOR);
                SignInClient client = (SignInClient) callbacks;
                // The response is posted through client.handler rather than handled on the thread that
                // delivered the transaction.
                client.handler.post(new SignInResponseTask(client, response, 0));
                break;
            }
            case 9: {
                zag record = ParcelReader.read(parcel, zag.CREATOR);
                break;
            }
            default:
                // Returning false reports the transaction as not handled, and no reply is written.
                return false;
        }
        // This writes the no-exception header that the caller's readException expects to find
        // before any result.
        reply.writeNoException();
        return true;
    }

    public SignInCallbackStub(String descriptor) {
        // attachInterface makes queryLocalInterface with this descriptor return this object for
        // callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
