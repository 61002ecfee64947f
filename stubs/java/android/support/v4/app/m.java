// Stands in for the support library's FragmentActivity under its obfuscated name.
package android.support.v4.app;

public class m extends FragmentActivity {
}
