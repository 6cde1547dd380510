// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name b.g.a.a.n): one day's step
// totals as the SDK stored them: a steps, b calories (kcal), c distance (km).
package b.g.a.a;

public class n {
    public int a;
    public float b;
    public float c;
}
