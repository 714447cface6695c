package brirerel.project.statusprovn;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
