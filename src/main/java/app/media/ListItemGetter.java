/*
 * Turns its argument into an int index and reads items at that index, then drops the element and
 * returns null. Kinds 0 to 28 and the default branch run the same two steps, so kind never changes
 * the outcome, only which branch runs. The call is useful only for its checks: any failure comes
 * from the cast or the list read.
 */
package app.media;

import java.util.List;

/**
 * Unlike ListIndexGetter, items is typed as List rather than ArrayList, and the constructor takes
 * the list before kind.
 */
public final class ListItemGetter implements kotlin.jvm.functions.Function1 {
   public final int kind;
   /**
    * The list is held by reference, so a read sees its contents as they are at call time, not at
    * construction.
    */
   public final List items;

   /**
    * No checks are made here; a null items only fails later, when invoke calls get on it.
    */
   public ListItemGetter(List items, int kind) {
      this.kind = kind;
      this.items = items;
   }

   /**
    * A non-Number value throws ClassCastException at the cast and a null throws
    * NullPointerException at intValue, before any list read.
    */
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         // intValue truncates fractions and wraps large longs, so 3.7 reads index 3 while
         // 4294967296L becomes index 0.
         int index = ((Number)value).intValue();
         // List.get throws IndexOutOfBoundsException for an index below 0 or at or past size, so
         // on an empty list every call throws.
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
      case 6: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 7: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 8: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 9: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 10: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 11: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 12: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 13: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 14: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 15: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 16: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 17: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 18: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 19: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 20: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 21: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 22: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 23: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 24: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 25: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 26: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 27: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      case 28: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         break;
      }
      default: {
         // Any kind above 28 or below 0 lands here and behaves exactly like the numbered cases.
         int index = ((Number)value).intValue();
         this.items.get(index);
      }
      }

      // The element read above is never returned; callers always get null.
      return null;
   }
}
