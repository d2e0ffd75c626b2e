package apicall;

import com.google.android.gms.common.internal.j_2;

public interface RemoteTask {
    void execute(j_2 client, Object result);
}
