package graph;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.util.Pools;

import androidx.collection.SimpleArrayMap;

/**
 * Directed graph of nodes and the nodes they depend on. A cyclic dependency is
 * reported with an exception while visiting.
 */
public final class DependencyGraph<T> {

    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();
    public final ArrayList<T> sorted = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();

    public void addNode(T entry) {
        if (adjacency.indexOfKey(entry) < 0) {
            adjacency.put(entry, null);
        }
    }

    /**
     * Depth-first visit that appends the dependencies of a node before the node itself.
     */
    public final void visit(T entry, ArrayList<T> sorted, HashSet<T> visited) {
        // Nodes already in sorted are skipped before the cycle check, so a node reached along two
        // paths (a diamond) is not taken for a cycle. The contains scan grows linearly with
        // sorted.
        if (sorted.contains(entry)) {
            return;
        }
        if (visited.contains(entry)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(entry);

        ArrayList<T> list = adjacency.getOrDefault(entry, null);
        if (list != null) {
            for (int i = 0, size = list.size(); i < size; i++) {
                visit(list.get(i), sorted, visited);
            }
        }
        // visited holds only the current path. Removing the node here lets sibling branches reach
        // it again without a false cycle.
        visited.remove(entry);
        sorted.add(entry);
    }
}
