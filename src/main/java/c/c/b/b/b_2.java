package c.c.b.b;

public class b_2 {
    /** The attributes of c.c.b.b.y.p: index 0 is android:inputType. */
    public static final int[] j = {android.R.attr.inputType};
}
