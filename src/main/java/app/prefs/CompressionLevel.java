package app.prefs;

public enum CompressionLevel {
	/**
	 * Each level carries a fixed factor: half, one, or one and a half.
	 */
	LOW(0.5f),
	NORMAL(1.0f),
	HIGH(1.5f);
	
	private float factor;

	CompressionLevel(float factor) {
		this.factor = factor;
	}
	
	public float getFactor() {
		return factor;
	}
}
