// Stand-in for Modern UI's gravity constants.
package icyllis.modernui.view;

public class Gravity {
    public static final int CENTER_HORIZONTAL = 1;
    public static final int CENTER_VERTICAL = 16;
    public static final int CENTER = 17;
    public static final int START = 0x00800003;
}
