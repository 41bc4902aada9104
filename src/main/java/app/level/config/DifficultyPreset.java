/*
 * Fixed difficulty presets, each holding five integers passed in the order base, min, step, time,
 * hint. In every constant hint equals base and min equals step, both a tenth of base; time is 5
 * except GIANT, which has 10.
 */
package app.level.config;

public enum DifficultyPreset {
	FAST(30, 3, 3, 5, 30),
	EASY(50, 5, 5, 5, 50),
	MEDIUM(100, 10, 10, 5, 100),
	HARD(200, 20, 20, 5, 200),
	EXPERT(400, 40, 40, 5, 400),
	GIANT(800, 80, 80, 10, 800);
	private final int base;
	private final int min;
	private final int step;
	private final int time;
	private final int hint;

	DifficultyPreset(int base, int min, int step, int time, int hint) {
		this.base = base;
		this.min = min;
		this.step = step;
		this.time = time;
		this.hint = hint;
	}

	public int getBase() {
		return base;
	}

	public int getHint() {
		return hint;
	}

	public int getMin() {
		return min;
	}

	public int getStep() {
		return step;
	}

	public int getTime() {
		return time;
	}
}
