// Stands in for com.google.gson.TypeAdapterFactory under its shrunk name d.c.e.a0.
package d.c.e;

import com.google.gson.TypeAdapterFactory;

public interface a0 extends TypeAdapterFactory {
}
