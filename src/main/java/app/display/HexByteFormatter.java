/*
 * Formats a Number argument's low byte as two uppercase hex digits, so 255 and -1 both give "FF".
 * The shared FORMATTER instance serves as a joinToString transform.
 */
package app.display;

import java.util.Arrays;

/** Formats a byte as two uppercase hex digits. */
public final class HexByteFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final HexByteFormatter FORMATTER = new HexByteFormatter();

   public HexByteFormatter() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return String.format("%02X", Arrays.copyOf(new Object[]{((Number) value).byteValue()}, 1));
   }
}
