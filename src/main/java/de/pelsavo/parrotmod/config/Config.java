/*
 * Plain settings object holding feature toggles with their default values; ConfigManager reads and
 * writes it with Gson field by field.
 */
package de.pelsavo.parrotmod.config;

public class Config {
    public boolean enableDiscordRPC = true;
    public boolean showBiomeInRPC = true;
    public boolean showHeldItemInRPC = true;
    public boolean showHealthInRPC = true;
    public boolean enableSmoothUI = true;
    public boolean enableCompactMode = false;
}
