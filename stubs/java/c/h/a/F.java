// Stands in for DialogPlus's ViewHolder under its obfuscated name: the layout of the dialog's content.
package c.h.a;

public class F {

    final int layoutId;

    public F(int layoutId) {
        this.layoutId = layoutId;
    }
}
