/*
 * One unit of work, run against an ApiClient together with a result object.
 */
package apicall;

import com.google.android.gms.common.internal.ApiClient;

public interface RemoteTask {
    void execute(ApiClient client, Object result);
}
