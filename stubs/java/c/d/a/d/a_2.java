// Stands in for the chart library's axis controller under its obfuscated name; only its label position is named.
package c.d.a.d;

public class a_2 {

    public enum a_3 {
        NONE
    }
}
