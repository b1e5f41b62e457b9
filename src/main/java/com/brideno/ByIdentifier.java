package com.brideno;

/**
 * Pairs a display name with the identifier used to look the item up.
 */
public interface ByIdentifier {

	/**
	 * Name of the identifier
	 * 
	 * @return
	 */
	public String getName();

	/**
	 * Alchemy identification value
	 * 
	 * @return
	 */
	public String getAlchemyId();

}
