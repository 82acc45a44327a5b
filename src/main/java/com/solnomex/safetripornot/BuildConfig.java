package com.solnomex.safetripornot;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
