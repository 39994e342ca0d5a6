// Stands in for Glide's LruCache (R8 name w4.i_2): getSize and onItemEvicted under R8's names d and e (SizedCache).
package w4;

public class i_2 extends com.bumptech.glide.util.LruCache<Object, Object> {
    public i_2(long size) {
        super(size);
    }

    public int d(Object item) {
        return 1;
    }

    public void e(Object key, Object item) {
    }

    @Override
    protected int getSize(Object item) {
        return d(item);
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        e(key, item);
    }
}
