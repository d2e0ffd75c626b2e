// Stand-in for Google Play services' font and configuration providers: answers from the rows it was given.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class RowsProvider extends ContentProvider {
    public String[] columns;
    /** With no rows given, a query answers null. */
    public List<Object[]> rows;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A selection "column = ?" keeps the rows whose column equals the first argument. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (rows == null) return null;
        List<String> names = Arrays.asList(columns);
        String[] wanted = projection != null ? projection : columns;
        int match = selection == null ? -1 : names.indexOf(selection.split(" ")[0]);
        MatrixCursor cursor = new MatrixCursor(wanted);
        for (Object[] row : rows) {
            if (match >= 0 && !String.valueOf(row[match]).equals(selectionArgs[0])) continue;
            Object[] values = new Object[wanted.length];
            for (int i = 0; i < wanted.length; i++) values[i] = row[names.indexOf(wanted[i])];
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
