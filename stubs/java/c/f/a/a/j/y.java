// Stands in for ExoPlayer's TransferListener under its obfuscated name.
package c.f.a.a.j;

public interface y<S> {
}
