/*
 * A content query over a Uri that must be closed once the caller is done with it.
 */
package fontquery;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
