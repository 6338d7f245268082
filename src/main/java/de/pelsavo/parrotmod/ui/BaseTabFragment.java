/*
 * Shared view-building helpers for the settings tabs. A subclass builds a vertical list with
 * addPageHeader, addSectionLabel and createToggleCard, then passes the list to animateChildren
 * once the view exists, so each row fades and slides in. Every helper creates views from
 * getContext(), so it must run while the fragment has a context, such as in onCreateView.
 */
package de.pelsavo.parrotmod.ui;

import de.pelsavo.parrotmod.ui.util.ParrotTheme;

import icyllis.modernui.animation.ObjectAnimator;
import icyllis.modernui.fragment.Fragment;
import icyllis.modernui.view.Gravity;
import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;
import icyllis.modernui.widget.Checkable;
import icyllis.modernui.widget.LinearLayout;
import icyllis.modernui.widget.Switch;
import icyllis.modernui.widget.TextView;

public abstract class BaseTabFragment extends Fragment {

    /**
     * Each direct child starts transparent and 20 dp to the right, then animates back. Start
     * delays grow by 40 ms per index, so the child at index 3 starts after 120 ms. Nested views
     * move with their parent rather than on their own.
     */
    protected void animateChildren(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);

            // The start values are set before the animators start, so a child waiting out its
            // delay stays hidden instead of showing at its final place.
            child.setAlpha(0f);
            child.setTranslationX(ParrotTheme.dp(20));

            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f);
            fadeIn.setDuration(400);
            fadeIn.setStartDelay(i * 40L);
            fadeIn.start();

            ObjectAnimator slideIn = ObjectAnimator.ofFloat(child, View.TRANSLATION_X, ParrotTheme.dp(20), 0f);
            slideIn.setDuration(500);
            slideIn.setStartDelay(i * 40L);
            slideIn.start();
        }
    }

    /**
     * Title above an accent-coloured subtitle; the 24 dp bottom padding separates the header from
     * the content below it.
     */
    protected void addPageHeader(LinearLayout parent, String title, String subtitle) {
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(0, 0, 0, ParrotTheme.dp(24));

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(28);
        titleView.setTextColor(ParrotTheme.TEXT_TITLE);
        header.addView(titleView);

        TextView subtitleView = new TextView(getContext());
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(14);
        subtitleView.setTextColor(ParrotTheme.NEON_ACCENT);
        header.addView(subtitleView);

        parent.addView(header);
    }

    protected void addSectionLabel(LinearLayout parent, String title) {
        TextView label = new TextView(getContext());
        // Shown in upper case whatever case the caller passes.
        label.setText(title.toUpperCase());
        label.setTextSize(12);
        label.setTextColor(ParrotTheme.TEXT_SUBTITLE);
        // The label spans the full width with its own text height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ParrotTheme.dp(16);
        params.bottomMargin = ParrotTheme.dp(12);
        parent.addView(label, params);
    }

    /**
     * Returns the card without adding it. Its layout params are set on the card itself, so a
     * caller's plain addView keeps the full width and the 12 dp gap under each card.
     */
    protected LinearLayout createToggleCard(String title, String desc, boolean initial, Checkable.OnCheckedChangeListener listener) {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.HORIZONTAL);
        // Vertical centering lines the switch up with the middle of the two text lines.
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(ParrotTheme.dp(20), ParrotTheme.dp(16), ParrotTheme.dp(20), ParrotTheme.dp(16));
        card.setBackground(ParrotTheme.createCard(12));

        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.bottomMargin = ParrotTheme.dp(12);
        card.setLayoutParams(cardParams);

        LinearLayout textContainer = new LinearLayout(getContext());
        textContainer.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 lets the text column take all the width left beside the switch,
        // which pushes the switch to the right edge.
        card.addView(textContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView t = new TextView(getContext());
        t.setText(title);
        t.setTextSize(16);
        t.setTextColor(ParrotTheme.TEXT_TITLE);
        textContainer.addView(t);

        TextView d = new TextView(getContext());
        d.setText(desc);
        d.setTextSize(13);
        d.setTextColor(ParrotTheme.TEXT_SUBTITLE);
        textContainer.addView(d);

        Switch s = new Switch(getContext());
        s.setChecked(initial);
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // it.
        s.setOnCheckedChangeListener(listener);
        card.addView(s);

        return card;
    }
}
