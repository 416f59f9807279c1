package ads.core;

/** Screen orientation with its numeric code. */
public enum ScreenOrientation {

	PORTRAIT(1),

	LANDSCAPE(0),

	NONE(-1)

	;

	/**
	 * Each constant has a fixed code, and NONE uses -1.
	 */
	public final int code;

	private ScreenOrientation(int code) {
		this.code = code;
	}

}
