// Stand-in for Modern UI's view: a plain object that keeps its state and draws nothing.
package icyllis.modernui.view;

import icyllis.modernui.core.Context;
import icyllis.modernui.graphics.drawable.ShapeDrawable;
import icyllis.modernui.util.FloatProperty;

import java.util.ArrayList;
import java.util.List;

public class View {
    public static final FloatProperty<View> ALPHA = View::setAlpha;
    public static final FloatProperty<View> SCALE_X = View::setScaleX;
    public static final FloatProperty<View> SCALE_Y = View::setScaleY;
    public static final FloatProperty<View> TRANSLATION_X = View::setTranslationX;

    // Posted actions wait until the screen is attached.
    private static final List<Runnable> POSTED = new ArrayList<>();

    private final Context context;
    ViewGroup parent;
    /**
     * New views start with id 0 here, where Modern UI starts at NO_ID, -1, so findViewById(0)
     * matches any unset view.
     */
    private int id;
    private float alpha = 1, scaleX = 1, scaleY = 1, translationX;
    private boolean enabled = true;
    private final int[] padding = new int[4];
    private ShapeDrawable background;
    private ViewGroup.LayoutParams layoutParams;
    private OnClickListener onClickListener;

    public View(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getParent() {
        return parent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public View findViewById(int id) {
        return this.id == id ? this : null;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setBackground(ShapeDrawable background) {
        this.background = background;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public boolean hasOnClickListeners() {
        return onClickListener != null;
    }

    public boolean callOnClick() {
        if (onClickListener == null) return false;
        onClickListener.onClick(this);
        return true;
    }

    /**
     * Queues the action until runPosted, attached or not; Modern UI runs posted actions through
     * the UI thread's message queue.
     */
    public boolean post(Runnable action) {
        POSTED.add(action);
        return true;
    }

    public static void runPosted() {
        List<Runnable> actions = new ArrayList<>(POSTED);
        POSTED.clear();
        actions.forEach(Runnable::run);
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
