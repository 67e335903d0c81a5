/*
 * Contract for a remote advertising-identifier service, where each call may fail with
 * RemoteException.
 */
package app.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdIdentifierService extends IInterface {
    boolean setAdTrackingLimited(boolean limit) throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    String getAdId() throws RemoteException;
}
