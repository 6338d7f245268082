// Stand-in for Modern UI's linear layout.
package icyllis.modernui.widget;

import icyllis.modernui.core.Context;
import icyllis.modernui.view.ViewGroup;

public class LinearLayout extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation, gravity;

    public LinearLayout(Context context) {
        super(context);
    }

    /**
     * Only stored; no child is ever measured or placed.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int topMargin, bottomMargin;
        public float weight;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, float weight) {
            super(width, height);
            this.weight = weight;
        }
    }
}
