package com.quavonex.app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.iptvplayerio.app";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "3.0.10";
    public static final int VERSION_CODE = 40;
}
