// Stand-in for androidx.fragment.app.FragmentTransaction.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    /** Puts the fragment in the container in place of the one there. */
    public abstract FragmentTransaction replace(int containerId, Fragment fragment);

    public abstract int commit();
}
