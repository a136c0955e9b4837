// Stand-in for Play Billing's acknowledge parameters (b.c.a.a.a): the purchase token.
package b.c.a.a;

public final class a {
    public String a;
}
