package app.prefs;

/**
 * Possible formats for the decoded content.
 *
 */
public enum PixelFormat {
  /**
   * Deprecated. DEFAULT points to PREFER_RGB_565, never to this value.
   */
  @Deprecated
  ALWAYS_ARGB_8888,

  PREFER_ARGB_8888,

  PREFER_RGB_565;

  /**
   * The default format.
   *
   * <p>Currently set to {@link #PREFER_RGB_565}.</p>
   */
  public static final PixelFormat DEFAULT = PREFER_RGB_565;

}
