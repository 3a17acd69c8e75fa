// Stand-in for androidx.fragment.app.BackStackRecord (shrunk name b.k.a.a_2): collects replacements and commits them at once.
package b.k.a;

import java.util.LinkedHashMap;

public class a_2 extends q {
    final j manager;
    final LinkedHashMap<Integer, d_2> ops = new LinkedHashMap<>();

    public a_2(j manager) {
        this.manager = manager;
    }

    public q d(int containerId, d_2 fragment) {
        ops.put(containerId, fragment);
        return this;
    }

    public int c() {
        ops.forEach(manager::replace);
        ops.clear();
        return -1;
    }
}
