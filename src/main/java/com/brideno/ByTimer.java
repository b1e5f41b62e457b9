package com.brideno;

/**
 * Supplies a start time and a search duration for timed lookups.
 */
public interface ByTimer {

	/**
	 * Start time value
	 * 
	 * @return
	 */
	public long getStartTime();

	/**
	 * Time to search
	 * 
	 * @return
	 */
	public long getSearchTime();

}
