// Stands in for the support library's AppCompatActivity under its obfuscated name.
package android.support.v7.app;

public class o extends AppCompatActivity {
}
