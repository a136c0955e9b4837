// Stand-in for Play Billing's connection listener (b.c.a.a.e): setup finished, or disconnected.
package b.c.a.a;

public interface e {
    void a(g result);

    void b();
}
