/*
 * Turns its argument into an int index and reads items at that index; every kind does the same,
 * and the element is dropped before null is returned. The read still checks its input: a
 * non-Number argument throws ClassCastException, null throws NullPointerException, and an index
 * outside 0 to size minus 1 throws IndexOutOfBoundsException.
 */
package app.media;

import java.util.ArrayList;

public final class ListIndexGetter implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final ArrayList items;

   public ListIndexGetter(int kind, ArrayList items) {
      this.kind = kind;
      this.items = items;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         // intValue truncates a fractional Number, so 2.9 reads index 2.
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 1: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 2: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 3: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 4: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 5: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      default: {
         int index = ((Number)value).intValue();
         this.items.get(index);
      }
      }

      // Always null, whatever element was read.
      return null;
   }
}
