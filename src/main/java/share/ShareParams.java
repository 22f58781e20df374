/*
 * Holds the content and option flags for one share request, built through the nested Builder and
 * read through getters. Builder strings start at the NULL_VALUE sentinel and its flags start at
 * false. A Builder with no setters called therefore builds an instance whose strings all equal the
 * sentinel, and isSet tells those apart from values a caller gave. The no-argument constructor
 * leaves the strings null instead, and isSet counts null as set.
 */
package share;

import androidx.annotation.Nullable;

public final class ShareParams
{
    /**
     * Marks a string field the builder never assigned. It is kept apart from null, which the
     * setters accept as a value a caller chose.
     */
    public static final String NULL_VALUE = "__NULL__";

    public String musicUrl;
    public String text;
    public String url;
    public boolean silent;
    public String imagePath;
    public String title;
    public String videoUrl;
    public boolean autoFinish;
    public boolean bypassAuth;
    public boolean forceLocal;
    public boolean hideDialog;

    public ShareParams() {
    }

    /**
     * Copies each builder field once, so later changes to the builder do not reach this instance,
     * and repeated build calls give independent instances.
     */
    public ShareParams(Builder builder) {
        silent = builder.silent;
        title = builder.title;
        text = builder.text;
        bypassAuth = builder.bypassAuth;
        url = builder.url;
        autoFinish = builder.autoFinish;
        imagePath = builder.imagePath;
        musicUrl = builder.musicUrl;
        videoUrl = builder.videoUrl;
        forceLocal = builder.forceLocal;
        hideDialog = builder.hideDialog;
    }

    /**
     * Gives sentinel strings and false flags, unlike new ShareParams(), whose strings are null.
     */
    public static ShareParams createDefault() {
        return new Builder().build();
    }

    // Fields left at NULL_VALUE were never set on the builder.
    public static boolean isSet(String value) {
        // Calls equals on the constant, so a null argument returns true without throwing. For
        // example, isSet(null) is true and isSet(NULL_VALUE) is false.
        return !NULL_VALUE.equals(value);
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    /**
     * Null only when a caller passed null to the setter or used the no-argument constructor. An
     * untouched builder field yields NULL_VALUE instead.
     */
    @Nullable
    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSilent() {
        return silent;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isBypassAuth() {
        return bypassAuth;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public boolean isForceLocal() {
        return forceLocal;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }


    public static class Builder {
        public boolean silent = false;
        public String title = NULL_VALUE;
        public String text = NULL_VALUE;
        public boolean bypassAuth = false;
        public String url = NULL_VALUE;
        public boolean autoFinish = false;
        public String imagePath = NULL_VALUE;
        public String musicUrl = NULL_VALUE;
        public String videoUrl = NULL_VALUE;
        public boolean forceLocal = false;
        public boolean hideDialog = false;

        /**
         * Setters return this for chaining. Passing null stores null, which isSet reports as set,
         * so only passing NULL_VALUE itself returns a field to unset.
         */
        public Builder setMusicUrl(@Nullable String musicUrl) {
            this.musicUrl = musicUrl;
            return this;
        }

        public Builder setText(@Nullable String text) {
            this.text = text;
            return this;
        }

        public Builder setUrl(@Nullable String url) {
            this.url = url;
            return this;
        }

        @Deprecated
        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder setImagePath(@Nullable String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder setVideoUrl(@Nullable String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        @Deprecated
        public Builder enableBypassAuth() {
            // The enable methods only turn a flag on and have no counterpart to clear it, though
            // the public field can be assigned directly.
            this.bypassAuth = true;
            return this;
        }

        @Deprecated
        public Builder enableAutoFinish() {
            this.autoFinish = true;
            return this;
        }

        public Builder enableForceLocal() {
            this.forceLocal = true;
            return this;
        }

        @Deprecated
        public Builder enableHideDialog() {
            this.hideDialog = true;
            return this;
        }

        public ShareParams build() {
            return new ShareParams(this);
        }
    }
}
