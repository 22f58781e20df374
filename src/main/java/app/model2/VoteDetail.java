/*
 * Holds the vote counts and percentages for the two vote options.
 */
package app.model2;

import java.io.Serializable;

public class VoteDetail implements Serializable {
		public int percent1;
		public int percent2;
		public int vote1;
		public int vote2;
}
