// Stand-in for Modern UI's checkable widget type.
package icyllis.modernui.widget;

import icyllis.modernui.view.View;

public interface Checkable {
    void setChecked(boolean checked);

    boolean isChecked();

    interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }
}
