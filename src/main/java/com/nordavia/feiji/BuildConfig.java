package com.nordavia.feiji;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
