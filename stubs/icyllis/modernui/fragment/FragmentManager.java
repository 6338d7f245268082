// Stand-in for Modern UI's fragment manager: transactions swap a fragment into a container view at once.
package icyllis.modernui.fragment;

import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;

public class FragmentManager {
    private final Fragment host;

    FragmentManager(Fragment host) {
        this.host = host;
    }

    public Transaction beginTransaction() {
        return new Transaction();
    }

    public class Transaction {
        private int containerId;
        private Fragment fragment;

        public Transaction setReorderingAllowed(boolean allowed) {
            return this;
        }

        public Transaction replace(int containerViewId, Fragment fragment) {
            this.containerId = containerViewId;
            this.fragment = fragment;
            return this;
        }

        /**
         * Swaps at once; Modern UI schedules commits and returns a negative id when nothing joins
         * the back stack.
         */
        public int commit() {
            ViewGroup container = (ViewGroup) host.getView().findViewById(containerId);
            container.removeAllViews();
            View view = fragment.performCreateView(container);
            container.addView(view);
            fragment.onViewCreated(view, null);
            return 0;
        }
    }
}
