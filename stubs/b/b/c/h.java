// Stand-in for the support library's activity base class (AppCompatActivity under its short name).
package b.b.c;

import android.app.Activity;

public class h extends Activity {

    /**
     * Checks a permission request code: only the lower 16 bits may be used.
     */
    public final void n(int requestCode) {
        if ((requestCode & -65536) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
