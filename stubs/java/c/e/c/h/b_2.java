// Stands in for Fresco's CloseableReference under its obfuscated name, named only in subscriber signatures.
package c.e.c.h;

public class b_2<T> {
}
