package binder;

public final class Codecs {
    /** The presence flag written before a parcelable that is there. */
    public static int marker = 1;

    private Codecs() {}
}
