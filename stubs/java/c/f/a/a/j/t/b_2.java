// Stands in for ExoPlayer's HttpDataSource.Factory under its obfuscated name.
package c.f.a.a.j.t;

import c.f.a.a.j.g_2;

public interface b_2 extends g_2.a_2 {
}
