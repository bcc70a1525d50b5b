package com.cyledex.ryz;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
