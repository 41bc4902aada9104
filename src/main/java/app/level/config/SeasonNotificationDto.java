/*
 * Title and body text for a season notification, with value equality over both strings. The fields
 * are public, and the getters return them unchanged.
 */
package app.level.config;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonNotificationDto {
    /**
     * Title string.
     */
    @Nullable
    public final String title;

    /**
     * Body string.
     */
    @Nullable
    public final String body;

    public SeasonNotificationDto(@Nullable final String title,
                                 @Nullable final String body){
        this.title = title;
        this.body = body;
    }

    /**
     * Instantiates a new SeasonNotification dto with default values.
     */
    public SeasonNotificationDto(){
        // Both strings null, which makes the hash 0 and equal to any other all-null instance.
        this(null, null);
    }

    @Nullable
    public final String getBody(){
        return body;
    }

    @Nullable
    public final String getTitle(){
        return title;
    }

    @Override
    public boolean equals(@Nullable Object other){
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeasonNotificationDto)) {
            return false;
        }
        SeasonNotificationDto notification = (SeasonNotificationDto) other;
        // Objects.equals treats a null title or body as equal to another null in the same field.
        return Objects.equals(title, notification.title)
                && Objects.equals(body, notification.body);
    }

    @Override
    public int hashCode(){
        // Computes title·31 + body, with nulls counting as 0; title "a" (hash 97) with a null body
        // gives 3007.
        int result = (title != null ? title.hashCode() : 0) * 31;
        return result + (body != null ? body.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString(){
        // A null title or body is printed as the text "null".
        return "SeasonNotification(title=" + title + ", body=" + body + ")";
    }
}
