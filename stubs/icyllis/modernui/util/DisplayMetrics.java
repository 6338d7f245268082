// Stand-in for Modern UI's display metrics.
package icyllis.modernui.util;

public class DisplayMetrics {
    public float density = 1;
}
