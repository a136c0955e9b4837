// Stand-in for the Play services two-argument consumer (b.e.b.b.b.j.b_2).
package b.e.b.b.b.j;

public interface b_2<T, U> {
    void a(T t, U u);
}
