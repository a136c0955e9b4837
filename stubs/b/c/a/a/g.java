// Stand-in for Play Billing's result (b.c.a.a.g): a response code and a debug message.
package b.c.a.a;

public final class g {
    public final int a;
    public final String b;

    public g(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
