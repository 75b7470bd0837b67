package com.vellalia.daybrook.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
