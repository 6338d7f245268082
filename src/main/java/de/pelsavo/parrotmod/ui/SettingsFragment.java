/*
 * Builds the settings window: a fixed 840×580 dp panel with a sidebar of tab buttons on the left
 * and a frame on the right that shows the chosen tab's fragment. Clicking a tab replaces the
 * frame's child fragment and updates every label colour and indicator alpha. The tab arrays are
 * indexed alike, so position i in each belongs to the same tab. After creation the first tab is
 * clicked once, so the dashboard shows on open.
 */
package de.pelsavo.parrotmod.ui;

import de.pelsavo.parrotmod.ui.util.ParrotTheme;

import icyllis.modernui.animation.ObjectAnimator;
import icyllis.modernui.fragment.Fragment;
import icyllis.modernui.graphics.drawable.ShapeDrawable;
import icyllis.modernui.util.DataSet;
import icyllis.modernui.view.Gravity;
import icyllis.modernui.view.LayoutInflater;
import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;
import icyllis.modernui.widget.FrameLayout;
import icyllis.modernui.widget.LinearLayout;
import icyllis.modernui.widget.TextView;

public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, DataSet savedInstanceState) {
        // Fixed size, centred in its parent.
        FrameLayout root = new FrameLayout(getContext());
        root.setLayoutParams(new FrameLayout.LayoutParams(
                ParrotTheme.dp(840),
                ParrotTheme.dp(580),
                Gravity.CENTER
        ));

        // Added first, so it draws behind the main layout inside the frame.
        View bg = new View(getContext());
        bg.setBackground(ParrotTheme.createGlassPanel(16, 1.5f));
        root.addView(bg);

        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(mainLayout);

        LinearLayout sidebar = new LinearLayout(getContext());
        sidebar.setOrientation(LinearLayout.VERTICAL);
        sidebar.setPadding(ParrotTheme.dp(20), ParrotTheme.dp(32), ParrotTheme.dp(20), ParrotTheme.dp(24));
        mainLayout.addView(sidebar, new LinearLayout.LayoutParams(ParrotTheme.dp(220), ViewGroup.LayoutParams.MATCH_PARENT));

        TextView title = new TextView(getContext());
        title.setText("PARROT");
        title.setTextSize(26);
        title.setTextColor(ParrotTheme.NEON_ACCENT);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        sidebar.addView(title);

        TextView subtitle = new TextView(getContext());
        subtitle.setText("CONTROL CENTER");
        subtitle.setTextSize(10);
        subtitle.setTextColor(ParrotTheme.TEXT_MUTED);
        subtitle.setGravity(Gravity.CENTER_HORIZONTAL);
        subtitle.setPadding(0, 0, 0, ParrotTheme.dp(40));
        sidebar.addView(subtitle);

        LinearLayout tabButtonsContainer = new LinearLayout(getContext());
        tabButtonsContainer.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the tab list fill the sidebar height left under the title
        // and subtitle.
        sidebar.addView(tabButtonsContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        FrameLayout contentContainer = new FrameLayout(getContext());
        // id of the content frame (0x01020002)
        contentContainer.setId(16908290);
        // Width 0 with weight 1 gives the content frame all the width after the 220 dp sidebar,
        // which is 620 dp of the 840.
        mainLayout.addView(contentContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        String[] tabNames = {"Dashboard", "Client Settings", "Discord RPC"};
        // Each fragment is created once, so switching back to a tab shows the same instance again.
        Fragment[] tabFragments = {new InfoTabFragment(), new GeneralTabFragment(), new DiscordTabFragment()};
        View[] indicators = new View[tabNames.length];
        TextView[] labels = new TextView[tabNames.length];
        View[] tabs = new View[tabNames.length];

        for (int i = 0; i < tabNames.length; i++) {
            // Copied to a final local so the click lambda captures this tab's own index.
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            tabs[index] = tab;

            View indicator = new View(getContext());
            ShapeDrawable indicatorBg = new ShapeDrawable();
            indicatorBg.setCornerRadius(ParrotTheme.dp(4));
            indicatorBg.setColor(ParrotTheme.NEON_ACCENT);
            indicator.setBackground(indicatorBg);
            // Stays invisible until its tab is selected.
            indicator.setAlpha(0f);
            FrameLayout.LayoutParams indParams = new FrameLayout.LayoutParams(ParrotTheme.dp(4), ParrotTheme.dp(24), Gravity.START | Gravity.CENTER_VERTICAL);
            tab.addView(indicator, indParams);

            TextView label = new TextView(getContext());
            label.setText(tabNames[index]);
            label.setTextSize(15);
            label.setTextColor(ParrotTheme.TEXT_SUBTITLE);
            label.setPadding(ParrotTheme.dp(20), ParrotTheme.dp(12), 0, ParrotTheme.dp(12));
            tab.addView(label);

            // The listener reads indicators and labels by index; those entries are filled at the
            // end of each loop pass, and clicks come only after the loop, so every entry is set by
            // then.
            tab.setOnClickListener(v -> {
                getChildFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(contentContainer.getId(), tabFragments[index])
                        .commit();

                // Clicking index 1 turns label 1 title-coloured and fades indicator 1 to full,
                // while the other two fade to 0 from wherever they are.
                for (int j = 0; j < tabNames.length; j++) {
                    boolean active = (j == index);
                    labels[j].setTextColor(active ? ParrotTheme.TEXT_TITLE : ParrotTheme.TEXT_SUBTITLE);
                    ObjectAnimator.ofFloat(indicators[j], View.ALPHA, indicators[j].getAlpha(), active ? 1f : 0f)
                            .setDuration(200).start();
                }
            });

            LinearLayout.LayoutParams tabLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tabLP.bottomMargin = ParrotTheme.dp(8);
            tabButtonsContainer.addView(tab, tabLP);

            indicators[index] = indicator;
            labels[index] = label;
        }

        // Entry animation: the panel fades in over 400 ms while growing from 95% to full size over
        // 500 ms.
        root.setAlpha(0f);
        root.setScaleX(0.95f);
        root.setScaleY(0.95f);
        ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f).setDuration(400).start();
        ObjectAnimator.ofFloat(root, View.SCALE_X, 0.95f, 1f).setDuration(500).start();
        ObjectAnimator.ofFloat(root, View.SCALE_Y, 0.95f, 1f).setDuration(500).start();

        // Posted rather than called directly, so the first tab's transaction runs after
        // onCreateView has returned the root.
        root.post(() -> tabs[0].callOnClick());

        return root;
    }
}
