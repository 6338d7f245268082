// Stand-in for Modern UI's core: the display metrics, at a fixed density of 1.
package icyllis.modernui;

import icyllis.modernui.util.DisplayMetrics;

public class ModernUI {
    private static final ModernUI INSTANCE = new ModernUI();
    private final Resources resources = new Resources();

    public static ModernUI getInstance() {
        return INSTANCE;
    }

    public Resources getResources() {
        return resources;
    }

    public static class Resources {
        private final DisplayMetrics metrics = new DisplayMetrics();

        public DisplayMetrics getDisplayMetrics() {
            return metrics;
        }
    }
}
