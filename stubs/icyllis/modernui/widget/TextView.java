// Stand-in for Modern UI's text view.
package icyllis.modernui.widget;

import icyllis.modernui.core.Context;
import icyllis.modernui.view.View;

public class TextView extends View {
    private CharSequence text = "";
    private float textSize;
    private int textColor, gravity;

    public TextView(Context context) {
        super(context);
    }

    /**
     * Null is kept as null; Modern UI's TextView stores empty text instead.
     */
    public void setText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getCurrentTextColor() {
        return textColor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
