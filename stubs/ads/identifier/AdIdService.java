// Stand-in for the Play services advertising-id service binder.
package ads.identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class AdIdService extends Binder {
    public String id;
    public boolean limited;

    public AdIdService(String id, boolean limited) {
        this.id = id;
        this.limited = limited;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        try {
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        } catch (SecurityException e) {
            reply.writeException(e);
            return true;
        }
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            if (code == 2) {
                // Code 2 stores the caller's int as the limited flag; the real service reports its
                // own setting instead.
                limited = data.readInt() != 0;
            }
            reply.writeInt(limited ? 1 : 0);
        }
        return true;
    }
}
