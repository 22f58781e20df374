/*
 * Holds constants for this build: application id, build type, a debug flag set to false, flavor,
 * and version code and name.
 */
package app.build;

public final class AppBuildInfo {

	public static final String APPLICATION_ID = "com.ky.medical.reference";

	public static final String BUILD_TYPE = "release";

	public static final boolean DEBUG = false;

	public static final String FLAVOR = "huawei";

	public static final int VERSION_CODE = 318;

	public static final String VERSION_NAME = "5.4.3";
}
