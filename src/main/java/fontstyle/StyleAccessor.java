package fontstyle;

/** Reads a font's style. */
public interface StyleAccessor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
