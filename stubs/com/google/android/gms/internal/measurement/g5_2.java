// Stand-in for Google Play services' configuration loader: where its configuration provider is.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class g5_2 {
    /** The key and value columns. */
    public static final String[] A = {"key", "value"};
    public final ContentResolver s;
    public final Uri t;

    public g5_2(ContentResolver resolver, Uri uri) {
        s = resolver;
        t = uri;
    }
}
