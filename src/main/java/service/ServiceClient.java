/*
 * Client over one remote Binder; each getService call wraps that same Binder in a new
 * ServiceProxy.
 */
package service;

import android.os.IBinder;

import com.google.android.gms.common.internal.GmsClient;

/** A client connected to the remote service's Binder. */
public class ServiceClient extends GmsClient {
    private final IBinder remote;

    public ServiceClient(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public ServiceProxy getService() {
        return new ServiceProxy(remote);
    }
}
