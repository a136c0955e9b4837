// Stand-in for the Play services task completion listener (b.e.b.b.h.d).
package b.e.b.b.h;

public interface d<T> {
    void a(i<T> task);
}
