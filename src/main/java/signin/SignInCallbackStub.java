package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import c4.g0_2;
import c4.i0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import v4.h_2;
import v4.l_2;

/**
 * Binder stub for sign-in callbacks. The constructor's attachInterface makes queryLocalInterface
 * return this object for that descriptor.
 */
public class SignInCallbackStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // codes above the last user transaction are offered to Binder first
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(i, parcel, reply, flags)) {
                return true;
            }
        } else {
            // User transactions must carry the matching interface token, or enforceInterface
            // throws SecurityException.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Assumes every instance is a v4.e_2, or each transaction throws ClassCastException.
        v4.e_2 callbacks = (v4.e_2) this;
        switch (i) {
            case 3: {
                a4.b_2 result = ParcelReader.read(parcel, a4.b_2.CREATOR);
                v4.b_2 extras = ParcelReader.read(parcel, v4.b_2.CREATOR);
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
                l_2 response = ParcelReader.read(parcel, l_2.CREATOR);
                i0_2 client = (i0_2) callbacks;
                // The response is posted through client.j rather than handled on the thread that
                // delivered the transaction.
                client.j.post(new g0_2(client, response, 0));
                break;
            }
            case 9: {
                h_2 record = ParcelReader.read(parcel, h_2.CREATOR);
                break;
            }
            default:
                // Unknown codes report not handled, and nothing is written to the reply.
                return false;
        }
        // Every handled code answers with an empty success reply, even when its payload is only
        // read.
        reply.writeNoException();
        return true;
    }

    public SignInCallbackStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
