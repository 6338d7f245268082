// Stand-in for Modern UI's property animator: with no frames to draw, start() applies the last value.
package icyllis.modernui.animation;

import icyllis.modernui.util.FloatProperty;

public class ObjectAnimator {
    private final Runnable end;

    private ObjectAnimator(Runnable end) {
        this.end = end;
    }

    public static <T> ObjectAnimator ofFloat(T target, FloatProperty<T> property, float... values) {
        return new ObjectAnimator(() -> property.setValue(target, values[values.length - 1]));
    }

    public ObjectAnimator setDuration(long duration) {
        return this;
    }

    /**
     * Ignored; Modern UI waits this long before animating.
     */
    public void setStartDelay(long delay) {
    }

    public void start() {
        end.run();
    }
}
