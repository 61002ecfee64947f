// Stands in for ExoPlayer's DataSource and its Factory under their obfuscated names.
package c.f.a.a.j;

public interface g_2 {

    interface a_2 {
    }
}
