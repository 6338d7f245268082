/*
 * Builds the dashboard tab as a padded vertical column inside a ScrollView: a page header, a
 * status section label, then one "Name: On/Off" line for each of three config flags. onCreateView
 * creates contentLayout, which addStatusLine appends to and onViewCreated later animates, so
 * onCreateView has to run before the other two.
 */
package de.pelsavo.parrotmod.ui;

import de.pelsavo.parrotmod.config.Config;
import de.pelsavo.parrotmod.config.ConfigManager;
import de.pelsavo.parrotmod.ui.util.ParrotTheme;

import icyllis.modernui.util.DataSet;
import icyllis.modernui.view.LayoutInflater;
import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;
import icyllis.modernui.widget.LinearLayout;
import icyllis.modernui.widget.ScrollView;
import icyllis.modernui.widget.TextView;

/**
 * Dashboard tab; shows which features are on, as read when the view is created.
 */
public class InfoTabFragment extends BaseTabFragment {
    private LinearLayout contentLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, DataSet savedInstanceData) {
        ScrollView scroll = new ScrollView(getContext());
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(ParrotTheme.dp(40), ParrotTheme.dp(40), ParrotTheme.dp(40), ParrotTheme.dp(40));
        scroll.addView(contentLayout);

        addPageHeader(contentLayout, "Dashboard", "Your ParrotMod at a glance.");

        addSectionLabel(contentLayout, "Status");

        Config cfg = ConfigManager.getInstance();
        addStatusLine("Discord Rich Presence", cfg.enableDiscordRPC);
        addStatusLine("Smooth Animations", cfg.enableSmoothUI);
        addStatusLine("Compact Mode", cfg.enableCompactMode);

        // The ScrollView, not contentLayout, is returned as the fragment's view, so a column
        // taller than the screen can scroll.
        return scroll;
    }

    private void addStatusLine(String name, boolean on) {
        TextView line = new TextView(getContext());
        // For example, a false enableCompactMode gives the text "Compact Mode: Off".
        line.setText(name + ": " + (on ? "On" : "Off"));
        line.setTextSize(15);
        line.setTextColor(ParrotTheme.TEXT_TITLE);
        contentLayout.addView(line);
    }

    @Override
    public void onViewCreated(View view, DataSet savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All children added in onCreateView are in place by now, so they can be animated as a
        // group.
        animateChildren(contentLayout);
    }
}
