// Stand-in for Modern UI's scroll view; nothing scrolls.
package icyllis.modernui.widget;

import icyllis.modernui.core.Context;

public class ScrollView extends FrameLayout {
    public ScrollView(Context context) {
        super(context);
    }
}
