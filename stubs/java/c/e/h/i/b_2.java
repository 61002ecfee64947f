// Stands in for Fresco's CloseableImage under its obfuscated name, named only in subscriber signatures.
package c.e.h.i;

public class b_2 {
}
