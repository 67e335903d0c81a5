/*
 * Client-side Binder proxy for a remote advertising-identifier service. Each public call obtains a
 * request Parcel that starts with the service's interface token and adds any argument. It then
 * sends a fixed transaction code through transactAndRead and decodes the reply. transactAndRead
 * always recycles the request, and on a RuntimeException it also recycles the reply before
 * rethrowing. On success the caller owns the reply and recycles it after reading.
 */
package app.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdentifierProxy implements IAdIdentifierService, IInterface {
    public final IBinder binder;

    public AdIdentifierProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean limit) throws RemoteException {
        Parcel request = createRequestParcel();
        // A boolean goes over the wire as the int 1 or 0.
        request.writeInt(limit ? 1 : 0);
        Parcel reply = transactAndRead(2, request);
        // Any nonzero reply counts as true.
        boolean isLimited = reply.readInt() != 0;
        reply.recycle();
        return isLimited;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel request = createRequestParcel();
        Parcel reply = transactAndRead(6, request);
        boolean isLimited = reply.readInt() != 0;
        reply.recycle();
        return isLimited;
    }

    @Override
    public final String getAdId() throws RemoteException {
        Parcel request = createRequestParcel();
        Parcel reply = transactAndRead(1, request);
        String adId = reply.readString();
        reply.recycle();
        return adId;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * The remote side checks this descriptor token against its own, so it must be written first in
     * every request.
     */
    public final Parcel createRequestParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return p;
    }

    public final Parcel transactAndRead(int transactionCode, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, request, reply, 0);
            // This rethrows an exception that the remote side wrote into the reply, before the
            // caller reads any result.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
