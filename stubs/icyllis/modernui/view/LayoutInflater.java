// Stand-in for Modern UI's layout inflater; the mod builds its views in code.
package icyllis.modernui.view;

public class LayoutInflater {
}
