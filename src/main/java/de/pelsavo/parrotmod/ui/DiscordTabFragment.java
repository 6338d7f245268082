/*
 * Discord tab: a master toggle for Rich Presence plus three toggles for what the presence shows,
 * each writing its config field and saving at once. The three detail cards sit in their own group
 * so the master toggle can dim and disable them together. onCreateView sets that state without
 * animation, and later toggles animate it.
 */
package de.pelsavo.parrotmod.ui;

import de.pelsavo.parrotmod.config.ConfigManager;
import de.pelsavo.parrotmod.ui.util.ParrotTheme;

import icyllis.modernui.animation.ObjectAnimator;
import icyllis.modernui.util.DataSet;
import icyllis.modernui.view.LayoutInflater;
import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;
import icyllis.modernui.widget.LinearLayout;
import icyllis.modernui.widget.ScrollView;

public class DiscordTabFragment extends BaseTabFragment {
    /**
     * Both are created in onCreateView and used later by the toggle callbacks and onViewCreated.
     */
    private LinearLayout contentLayout, subSettingsGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, DataSet savedInstanceData) {
        ScrollView scroll = new ScrollView(getContext());
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(ParrotTheme.dp(40), ParrotTheme.dp(40), ParrotTheme.dp(40), ParrotTheme.dp(40));
        scroll.addView(contentLayout);

        addPageHeader(contentLayout, "Discord Rich Presence", "Broadcast your Minecraft activity.");

        addSectionLabel(contentLayout, "Core Integration");
        contentLayout.addView(createToggleCard("Enable Rich Presence", "Connect Parrot to your Discord client.", ConfigManager.getInstance().enableDiscordRPC, (button, checked) -> {
            // The field is set before saving, so the saved config and anything it notifies see the
            // new value.
            ConfigManager.getInstance().enableDiscordRPC = checked;
            ConfigManager.save();
            animateSubSettingsState(checked);
        }));

        addSectionLabel(contentLayout, "Activity Customization");

        subSettingsGroup = new LinearLayout(getContext());
        subSettingsGroup.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(subSettingsGroup);

        subSettingsGroup.addView(createToggleCard("Location Tracking", "Broadcast your current biome and dimension.", ConfigManager.getInstance().showBiomeInRPC, (button, checked) -> { ConfigManager.getInstance().showBiomeInRPC = checked; ConfigManager.save(); }));
        subSettingsGroup.addView(createToggleCard("Equipment Status", "Show your currently held items and armor.", ConfigManager.getInstance().showHeldItemInRPC, (button, checked) -> { ConfigManager.getInstance().showHeldItemInRPC = checked; ConfigManager.save(); }));
        subSettingsGroup.addView(createToggleCard("Vitality Info", "Display your exact health and hunger.", ConfigManager.getInstance().showHealthInRPC, (button, checked) -> { ConfigManager.getInstance().showHealthInRPC = checked; ConfigManager.save(); }));

        // Sets the first state without animation, so a tab opened with Rich Presence off already
        // shows the group at 40% alpha and disabled.
        applySubSettingsState(ConfigManager.getInstance().enableDiscordRPC);

        return scroll;
    }

    private void animateSubSettingsState(boolean enabled) {
        // Animates from the current alpha, so a quick second toggle continues from mid-fade
        // instead of jumping.
        float target = enabled ? 1.0f : 0.4f;
        ObjectAnimator.ofFloat(subSettingsGroup, View.ALPHA, subSettingsGroup.getAlpha(), target).setDuration(250).start();
        setChildrenEnabled(subSettingsGroup, enabled);
    }

    private void applySubSettingsState(boolean enabled) {
        subSettingsGroup.setAlpha(enabled ? 1.0f : 0.4f);
        setChildrenEnabled(subSettingsGroup, enabled);
    }

    /**
     * Recurses so the switches inside each card are disabled as well, not only the card layouts.
     */
    private void setChildrenEnabled(ViewGroup vg, boolean enabled) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) setChildrenEnabled((ViewGroup) child, enabled);
        }
    }

    @Override
    public void onViewCreated(View view, DataSet savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Animates the direct children of contentLayout, so the sub-settings group slides in as a
        // single row.
        animateChildren(contentLayout);
    }
}
