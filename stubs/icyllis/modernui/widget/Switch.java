// Stand-in for Modern UI's switch: a click flips it, and only a change reaches the listener.
package icyllis.modernui.widget;

import icyllis.modernui.core.Context;
import icyllis.modernui.view.View;

public class Switch extends View implements Checkable {
    private boolean checked;
    private OnCheckedChangeListener listener;

    public Switch(Context context) {
        super(context);
        setOnClickListener(v -> setChecked(!checked));
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
