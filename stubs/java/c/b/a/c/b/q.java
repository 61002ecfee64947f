// Stands in for Glide's DiskCacheStrategy under its obfuscated name (a = ALL, b = NONE).
package c.b.a.c.b;

public class q {

    public static final q a = new q();
    public static final q b = new q();
}
