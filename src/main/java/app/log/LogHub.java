/*
 * Fans logging calls out to every tree in a volatile array that starts empty, so info and warn do
 * nothing until trees is assigned. TREE_ROOT forwards in the same way as the static methods.
 */
package app.log;

import java.util.ArrayList;

public final class LogHub {
    public static final LogTree[] EMPTY_TREES;
    /**
     * Volatile so that a newly assigned array is seen by every thread that logs.
     */
    public static volatile LogTree[] trees;
    public static final LogTree TREE_ROOT;

    static {
        LogTree[] treeArr = new LogTree[0];
        new ArrayList();
        EMPTY_TREES = treeArr;
        trees = treeArr;
        TREE_ROOT = new LogTree() {
            @Override 
            public final void info(String message, Object... args) {
                // Read into a local once, so the loop uses one array even if trees is reassigned
                // meanwhile.
                LogTree[] treeArr = trees;
                int length = treeArr.length;
                int i = 0;
                while (i < length) {
                    treeArr[i].info(message, args);
                    i++;
                }
            }

            @Override 
            public final void warn(String message, Object... args) {
                LogTree[] treeArr = trees;
                int length = treeArr.length;
                int i = 0;
                while (i < length) {
                    treeArr[i].warn(message, args);
                    i++;
                }
            }
        };
    }

    public static void info(String message, Object... args) {
        // The enhanced for loop also reads trees once, so a concurrent reassignment cannot mix two
        // arrays.
        for (LogTree tree : trees) {
            tree.info(message, args);
        }
    }

    public static void warn(String message, Object... args) {
        for (LogTree tree : trees) {
            tree.warn(message, args);
        }
    }

    public static abstract class LogTree {
        public LogTree() {
            new ThreadLocal<>();
        }

        public abstract void info(String message, Object... args);

        public abstract void warn(String message, Object... args);
    }
}
