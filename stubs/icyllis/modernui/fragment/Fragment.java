// Stand-in for Modern UI's fragment: a piece of screen that builds its own views.
package icyllis.modernui.fragment;

import icyllis.modernui.core.Context;
import icyllis.modernui.util.DataSet;
import icyllis.modernui.view.LayoutInflater;
import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;

public class Fragment {
    private static final Context CONTEXT = new Context();

    private View view;
    private FragmentManager childFragmentManager;

    /**
     * Never null here; Modern UI's fragment gives null while unattached.
     */
    public Context getContext() {
        return CONTEXT;
    }

    public View getView() {
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, DataSet savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, DataSet savedInstanceState) {
    }

    public FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) childFragmentManager = new FragmentManager(this);
        return childFragmentManager;
    }

    /**
     * Creates the view anew; the caller attaches it, then calls onViewCreated.
     */
    public View performCreateView(ViewGroup container) {
        view = onCreateView(new LayoutInflater(), container, null);
        return view;
    }
}
