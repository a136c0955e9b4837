package v;

// A value that is computed on first access.
public interface b_2<T> {
    /**
     * Later calls return the same value without computing it again.
     */
    T getValue();
}
