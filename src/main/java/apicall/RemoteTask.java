package apicall;

import com.google.android.gms.common.internal.j_2;

/** A call made through a connected client, completing result. */
public interface RemoteTask {
    void execute(j_2 client, Object result);
}
