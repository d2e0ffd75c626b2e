package fontquery;

import android.database.Cursor;
import android.net.Uri;

/** A query against a font provider. */
public interface ProviderQuery {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
