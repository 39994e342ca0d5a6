// Stands in for the property-name annotation the old app's shrunk name d.c.e.b0.b_2 stands for
// (Gson's SerializedName): the name a field is written under.
package d.c.e.b0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
    String value();
}
