/*
 * Holds one shared, mutable static array of six integer identifiers.
 */
package app.ui.attrs;

public final class AttrIds {
  public static final int[] ids = {
    2130903471,
    2130903472,
    2130903618,
    2130903622,
    2130903625,
    2130903627
  };
}
