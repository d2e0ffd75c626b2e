// Stand-in for the Google Play services remote service: takes one-way calls and keeps the requests received.
package standin;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class RemoteService extends Binder {
    /** The text of each request received; null for one sent as absent. */
    public final List<String> received = new ArrayList<>();

    public RemoteService(String descriptor) {
        attachInterface(null, descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        received.add(data.readInt() != 0 ? data.readString() : null);
        return true;
    }
}
