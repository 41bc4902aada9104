package app.calendar;

import org.jetbrains.annotations.NotNull;

/**
 * A challenge option with a title, a visibility flag and an active flag, each settable.
 */
public interface ChallengeSettings {
	
	void setTitle(@NotNull String title);
	
	@NotNull String getTitle();
	
	void setVisible(boolean visible);
	
	boolean isVisible();
	
	void setActive(boolean active);
	
	boolean isActive();
}
