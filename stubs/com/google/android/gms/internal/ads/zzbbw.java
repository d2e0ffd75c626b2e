// Stand-in for the ads SDK's flag list.
package com.google.android.gms.internal.ads;

import adflags.AdFlag;

public final class zzbbw {
    public static final AdFlag zzkC = new AdFlag(false);
}
