// Stand-in for androidx.fragment.app.FragmentTransaction (shrunk name b.k.a.q).
package b.k.a;

public abstract class q {
    /** replace the fragment in a container */
    public abstract q d(int containerId, d_2 fragment);

    /** commit */
    public abstract int c();
}
