// Replacement for the Discord IPC library's presence: the activity JSON that SET_ACTIVITY carries.
package com.jagrosh.discordipc.entities;

import com.google.gson.JsonObject;

public class RichPresence {
    private final JsonObject json;

    private RichPresence(JsonObject json) {
        this.json = json;
    }

    public JsonObject toJson() {
        return json;
    }

    public static class Builder {
        private final JsonObject json = new JsonObject();

        public Builder setActivityType(ActivityType type) {
            json.addProperty("type", type.ordinal());
            return this;
        }

        public Builder setDetails(String details) {
            json.addProperty("details", details);
            return this;
        }

        public Builder setState(String state) {
            json.addProperty("state", state);
            return this;
        }

        public Builder setStartTimestamp(long start) {
            JsonObject timestamps = new JsonObject();
            timestamps.addProperty("start", start);
            json.add("timestamps", timestamps);
            return this;
        }

        public Builder setLargeImage(String key, String text) {
            JsonObject assets = new JsonObject();
            assets.addProperty("large_image", key);
            assets.addProperty("large_text", text);
            json.add("assets", assets);
            return this;
        }

        public RichPresence build() {
            return new RichPresence(json.deepCopy());
        }
    }
}
