// Stand-in for the AdMob SDK's ad request (AdRequest under its short name); no ad service here.
package c.c.b.a.a;

public class e {

    /** Builds the request. */
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
