/*
 * Reads weight and italic style from an untyped font object.
 */
package fontstyle;

public interface StyleAccessor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
