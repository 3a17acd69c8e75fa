// Stand-in for androidx.fragment.app.BackStackRecord: collects replacements and commits them at once.
package androidx.fragment.app;

import java.util.LinkedHashMap;

public class BackStackRecord extends FragmentTransaction {
    final FragmentManagerImpl manager;
    final LinkedHashMap<Integer, Fragment> ops = new LinkedHashMap<>();

    public BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.put(containerId, fragment);
        return this;
    }

    public int commit() {
        // Runs the queued replacements at once in this stub, unlike AndroidX, which schedules
        // them.
        ops.forEach(manager::replace);
        ops.clear();
        return -1;
    }
}
