package app.calendar;

/**
 * Four reward kinds, each holding a fixed integer from 0 to 3.
 */
public enum RewardType {
	DC(0),
	
	WIN(1),
	
	WIN_WITHOUT_ANIM(2),
	
	TROPHY(3);
	
	private final int value;
	
	RewardType(int value) {
		this.value = value;
	}
}
