// Stand-in for the Google Mobile Ads adapter creator (b.e.b.b.e.a.ea) handed to the ads service.
package b.e.b.b.e.a;

public final class ea {
}
