package com.belteza.completecleanerfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
