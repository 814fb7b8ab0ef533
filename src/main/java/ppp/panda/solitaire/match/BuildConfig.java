package ppp.panda.solitaire.match;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ppp.panda.solitaire.match";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.18";
  public static final int VERSION_CODE = 67;
}
