// Stand-in for Play Billing's acknowledge listener (b.c.a.a.b_2).
package b.c.a.a;

public interface b_2 {
    void a(g result);
}
