package com.example.app_delivery_mvvm;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("false");
	public static final String APPLICATION_ID = "com.example.app_delivery_mvvm";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 25;
	public static final String VERSION_NAME = "1.0.33";
	public static final String SENTRY_DSN = "https://examplePublicKey@o0.ingest.sentry.io/0";
	public static final String SENTRY_ENVIRONMENT = "production";
	public static final Boolean SENTRY_DEBUG = false;
}
