// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name b.g.a.c.n): the SDK's global
// values; a is the name of its preferences file, which the app also uses for its band flags.
package b.g.a.c;

public final class n {
    public static final String a = "yc_pedometer_sdk";
}
