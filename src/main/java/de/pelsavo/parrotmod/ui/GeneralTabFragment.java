/*
 * Client settings tab with two toggle cards; each card writes its config field and saves at once,
 * and the rows animate in after the view is created.
 */
package de.pelsavo.parrotmod.ui;

import de.pelsavo.parrotmod.config.ConfigManager;
import de.pelsavo.parrotmod.ui.util.ParrotTheme;

import icyllis.modernui.util.DataSet;
import icyllis.modernui.view.LayoutInflater;
import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;
import icyllis.modernui.widget.LinearLayout;
import icyllis.modernui.widget.ScrollView;

public class GeneralTabFragment extends BaseTabFragment {
    /**
     * Kept so onViewCreated can animate the rows built in onCreateView.
     */
    private LinearLayout contentLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, DataSet savedInstanceData) {
        ScrollView scroll = new ScrollView(getContext());
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(ParrotTheme.dp(40), ParrotTheme.dp(40), ParrotTheme.dp(40), ParrotTheme.dp(40));
        scroll.addView(contentLayout);

        addPageHeader(contentLayout, "Client Settings", "Customize your gameplay experience.");

        addSectionLabel(contentLayout, "Interface");

        // Each listener saves on every change, so a toggle is stored at once without a separate
        // apply step.
        contentLayout.addView(createToggleCard("Smooth Animations", "Enable fluid transitions across the mod GUI.", ConfigManager.getInstance().enableSmoothUI, (button, checked) -> {
            ConfigManager.getInstance().enableSmoothUI = checked;
            ConfigManager.save();
        }));

        contentLayout.addView(createToggleCard("Compact Mode", "Reduce padding to show more information at once.", ConfigManager.getInstance().enableCompactMode, (button, checked) -> {
            ConfigManager.getInstance().enableCompactMode = checked;
            ConfigManager.save();
        }));

        return scroll;
    }

    @Override
    public void onViewCreated(View view, DataSet savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, when contentLayout already holds the header, the label and both
        // cards.
        animateChildren(contentLayout);
    }
}
