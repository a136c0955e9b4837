// Stand-in for the Play services object wrapper (b.e.b.b.c.b_2): carries one object to the ads service.
package b.e.b.b.c;

public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
