// Stand-in for Play Billing's product details query (b.c.a.a.i): the product type and ids.
package b.c.a.a;

import java.util.List;

public final class i {
    public String a;
    public List<String> b;
}
