// Stands in for androidx.compose.runtime.Composer under the name the Java restart blocks (app/gallery) cast to: the f0.r_2 adapter implements it.
package f0;

public interface Composer {
}
