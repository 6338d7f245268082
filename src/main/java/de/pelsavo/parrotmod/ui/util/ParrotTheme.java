/*
 * Supplies shared color constants and builds rounded ShapeDrawable backgrounds for panels and
 * cards, passing every radius and stroke width through dp to turn density-independent units into
 * pixels.
 */
package de.pelsavo.parrotmod.ui.util;

import icyllis.modernui.ModernUI;
import icyllis.modernui.graphics.drawable.ShapeDrawable;
import icyllis.modernui.util.DisplayMetrics;

public class ParrotTheme {
    public static final int BG_WINDOW = 0xCC09090E;
    public static final int BG_CARD = 0x601A1A24;
    public static final int NEON_ACCENT = 0xFF00FF87;
    public static final int TEXT_TITLE = 0xFFFFFFFF;
    public static final int TEXT_SUBTITLE = 0xFFA0A5B5;
    public static final int TEXT_MUTED = 0xFF6B7280;
    public static final int BORDER_GLASS = 0x20FFFFFF;
    public static final int BORDER_CARD = 0x15FFFFFF;

    /**
     * Multiplies by the current display density and truncates toward zero, so 10 at density 1.5
     * gives 15 but 0.5 gives 0; a ModernUI instance must already exist.
     */
    public static int dp(float dp) {
        DisplayMetrics metrics = ModernUI.getInstance().getResources().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    public static ShapeDrawable createGlassPanel(float radius, float strokeWidth) {
        ShapeDrawable d = new ShapeDrawable();
        d.setCornerRadius(dp(radius));
        d.setColor(BG_WINDOW);
        // A zero or negative width leaves the panel without a border.
        if (strokeWidth > 0) {
            d.setStroke(dp(strokeWidth), BORDER_GLASS);
        }
        return d;
    }

    public static ShapeDrawable createCard(float radius) {
        ShapeDrawable d = new ShapeDrawable();
        d.setCornerRadius(dp(radius));
        d.setColor(BG_CARD);
        // Cards always get a one-unit border, unlike glass panels.
        d.setStroke(dp(1), BORDER_CARD);
        return d;
    }
}
