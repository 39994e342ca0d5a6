/*
 * Weighs each i_2 entry by its Resource size, with the long capacity passed to the i_2
 * constructor, and hands values given to e() on to storage.e.n with true.
 */
package app.cache.disk;

import com.bumptech.glide.load.engine.Resource;
import app.ui4.n_2;

import w4.i_2;

public final class SizedCache extends i_2 {
   public n_2 storage;

   public SizedCache(long value) {
      super(value);
   }

   // A missing entry still counts as size 1.
   @Override
   public final int d(Object value) {
      Resource resource = (Resource)value;
      int size;
      if (resource != null) {
         size = resource.getSize();
      } else {
         size = 1;
      }

      return size;
   }

   @Override
   public final void e(Object key, Object value) {
      Resource resource = (Resource)value;
      // The call is skipped while storage is unset or the value is null, so storage may be
      // assigned after construction.
      if (this.storage != null && resource != null) {
         this.storage.e.n(resource, true);
      }
   }
}
