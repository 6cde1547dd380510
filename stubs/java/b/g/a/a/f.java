// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name b.g.a.a.f): the sport
// settings the app writes to the band with q.a(f), set one by one with a(..) to f(..): a step
// length (cm), b weight (kg), f the step goal, c, d and e switches and values passed on as given.
package b.g.a.a;

public class f {
    /** The values in setter order a to f. */
    public final int[] values = new int[6];

    public void a(int stepLength) {
        values[0] = stepLength;
    }

    public void b(int weight) {
        values[1] = weight;
    }

    public void c(int value) {
        values[2] = value;
    }

    public void d(int value) {
        values[3] = value;
    }

    public void e(int value) {
        values[4] = value;
    }

    public void f(int stepGoal) {
        values[5] = stepGoal;
    }
}
