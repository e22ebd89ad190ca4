// Stand-in for the AdMob SDK's ad listener (AdListener under its short name); no ad service here.
package c.c.b.a.a;

public class c_2 {

    /** The ad was closed. */
    public void c() {}

    public void C() {}

    public void E() {}

    /** The ad failed to load, with its error code (3: no fill). */
    public void s(int errorCode) {}
}
