package v.j;

import app.game.core.util.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class b_2 {
    public static final <T> boolean a(Iterable<? extends T> iterable, T element) {
        int index;
        Intrinsics.checkNotNullParameter(iterable, "$this$contains");
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        Intrinsics.checkNotNullParameter(iterable, "$this$indexOf");
        // Only reached by non-collection iterables, which are scanned element by element below.
        if (iterable instanceof List) {
            index = ((List) iterable).indexOf(element);
        } else {
            int position = 0;
            Iterator<? extends T> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                T next = it.next();
                int nextPosition = position + 1;
                // position turns negative only after more than Integer.MAX_VALUE elements. d()
                // then throws ArithmeticException.
                if (position < 0) {
                    d();
                    throw null;
                } else if (Intrinsics.areEqual(element, next)) {
                    index = position;
                    break;
                } else {
                    position = nextPosition;
                }
            }
        }
        return index >= 0;
    }

    public static final <T> List<T> b(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        List list;
        if (elements.length > 0) {
            Intrinsics.checkNotNullParameter(elements, "$this$asList");
            // The result is backed by elements. It has a fixed size, and set writes go through to
            // the array.
            list = Arrays.asList(elements);
            Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
        } else {
            // Every empty call returns the same shared EmptyList instance.
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    public static final <T> List<T> e(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "$this$toList");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            // Size 0 returns the shared empty list, size 1 a single-element list, and larger sizes
            // a fresh ArrayList copy. Callers should not mutate the result.
            if (size == 0) {
                return (List) EmptyList.INSTANCE;
            }
            if (size != 1) {
                return h(collection);
            }
            return AnimationUtils.singletonList(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next());
        }
        // Non-collections are copied first, then reduced the same way by size.
        List list = g(iterable);
        Intrinsics.checkNotNullParameter(list, "$this$optimizeReadOnlyList");
        ArrayList arrayList = (ArrayList) list;
        int listSize = arrayList.size();
        if (listSize == 0) {
            return (List) EmptyList.INSTANCE;
        }
        if (listSize != 1) {
            return list;
        }
        return AnimationUtils.singletonList(arrayList.get(0));
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M f(Iterable<? extends v.d<? extends K, ? extends V>> iterable, M destination) {
        Intrinsics.checkNotNullParameter(iterable, "$this$toMap");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(destination, "$this$putAll");
        Intrinsics.checkNotNullParameter(iterable, "pairs");
        for (v.d<? extends K, ? extends V> pair : iterable) {
            // A repeated key keeps the value from its last pair, because Map.put replaces the
            // earlier one.
            destination.put(pair.c, pair.d);
        }
        return destination;
    }

    public static final <T> List<T> g(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "$this$toMutableList");
        // Always returns a new list, so changes to it never reach the source.
        if (iterable instanceof Collection) {
            return h((Collection) iterable);
        }
        ArrayList<T> arrayList = new ArrayList<>();
        Intrinsics.checkNotNullParameter(iterable, "$this$toCollection");
        Intrinsics.checkNotNullParameter(arrayList, "destination");
        for (T item : iterable) {
            arrayList.add(item);
        }
        return arrayList;
    }

    public static final <T> List<T> c(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Unlike b, the result is always a new resizable ArrayList, even when there are no
        // elements.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(Arrays.asList(elements));
    }

    public static final void d() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final <T> List<T> h(Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "$this$toMutableList");
        return new ArrayList<>(collection);
    }
}
