// Stand-in for Modern UI's Minecraft API: opens a fragment as the screen, which the game stand-in shows.
package icyllis.modernui.mc;

import icyllis.modernui.fragment.Fragment;
import icyllis.modernui.view.View;

public class MuiModApi {
    private static Fragment screen;

    public static void openScreen(Fragment fragment) {
        View view = fragment.performCreateView(null);
        screen = fragment;
        fragment.onViewCreated(view, null);
        View.runPosted();
    }

    public static Fragment getScreen() {
        return screen;
    }
}
