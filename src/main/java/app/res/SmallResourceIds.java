package app.res;

public final class SmallResourceIds {
	/** Android resource ids. */
	 public static final int resIdLowerA = 2131296256;
	 public static final int resIdLowerB = 2131296258;
	 public static final int resIdLowerC = 2131296259;
}
