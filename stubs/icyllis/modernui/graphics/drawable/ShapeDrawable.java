// Stand-in for Modern UI's shape background; nothing is drawn.
package icyllis.modernui.graphics.drawable;

public class ShapeDrawable {
    public void setCornerRadius(float radius) {
    }

    public void setColor(int color) {
    }

    public void setStroke(int width, int color) {
    }
}
