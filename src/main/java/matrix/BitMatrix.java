package matrix;

import java.lang.reflect.Array;

/**
 * <p>Represents a 2D matrix of cells. In function arguments below, x is the column position,
 * and y is the row position. The ordering is always x, y.
 * The origin is at the top-left.</p>
 *
 * <p>Internally the cells are represented in a 2-D array of bytes, one byte per cell and one
 * inner array per row.</p>
 *
 */
public final class BitMatrix {

  public final byte[][] bits;
  public final int width;
  public final int height;

  /**
   * Creates an empty {@code BitMatrix}.
   *
   * @param width bit matrix width
   * @param height bit matrix height
   */
  public BitMatrix(int width, int height) {
    // Array.newInstance takes the outer length first, so rows come first and cells are addressed
    // as bits[y][x].
    int[] dimensions = new int[2];
    dimensions[1] = width;
    dimensions[0] = height;
    bits = (byte[][]) Array.newInstance(byte.class, dimensions);

    this.width = width;
    this.height = height;
  }

  /**
   * <p>Gets the value of the requested cell.</p>
   *
   */
  public final byte get(int x, int y) {
    // x must be within 0..width-1 and y within 0..height-1, or ArrayIndexOutOfBoundsException is
    // thrown.
    return bits[y][x];
  }

  /**
   * <p>Sets the given cell to the given value.</p>
   *
   */
  public final void setValue(int x, int y, int value) {
    // Only the low 8 bits of value are kept, so 257 stores 1.
    this.bits[y][x] = (byte) value;
  }

  /**
   * <p>Sets the given cell to 1 if {@code bool} is true, else to 0.</p>
   *
   */
  public final void setBoolean(int x, int y, boolean bool) {
    this.bits[y][x] = (byte) (bool ? 1 : 0);
  }


  @Override
  public final String toString() {
    // Reserves two characters per cell plus two. A 3x2 matrix reserves 14, and the builder grows
    // for the newlines.
    StringBuilder result =
        new StringBuilder((width * 2 * height) + 2);

    for (int y = 0; y < height; y++) {
      byte[] bitsOfY = bits[y];
      for (int x = 0; x < width; x++) {
        byte bit = bitsOfY[x];
        switch (bit) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Any value other than 0 or 1 prints as two spaces.
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

}
