package binder;

/** Parcel coding shared by the proxies. */
public final class Codecs {
    /** The presence flag written before a parcelable that is there. */
    public static int marker = 1;

    private Codecs() {}
}
