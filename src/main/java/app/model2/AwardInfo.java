/*
 * Plain holder for a reward: its type (TYPE_CREDIT or TYPE_POINT), the amount and a list package
 * flag.
 */
package app.model2;

import java.io.Serializable;

public class AwardInfo implements Serializable {
	public static final int TYPE_CREDIT = 1;
	public static final int TYPE_POINT = 2;

	public int creditType;
	public int credits;
	public int listPackageFlag;
}
