package com.brideno;

/**
 * Dependent upon config table in Alchemy Database
 */
public enum COMPONENT
{
	OBJECT_COLLECTION(1, 1, "OBJECT_COLLECTION"),
	PAGE(1001, 1, "OBJECT_CONTEXT", true),
	ENDPOINT_COLLECTION(2, 2, "ORCHESTRATE_COLLECTION"),
	SUITE(3, 3, "TEST_SYMPHONY"),
	TEST(1003, 3, "TEST_SONG", true),
	DATA(6, 6, "HARMONY_COLLECTION"),
	ANALYTICS_COLLECTION(9, 9, "PLAYLIST"),
	APPLICATION_TARGET(12, 12, "TARGET"),
	REQUIREMENT_COLLECTION(13, 13, "SPECIFICATION_COLLECTION"),
	REQUIREMENT_SPECIFICATION(1013, 13, "OBJECT_COLLECTION", true),
	GENERATOR(20, 20, "GENERATOR_DEFINITION"),
	ACTION(21, 21, "ACTION"),
	IMPLEMENTATION(1021, 21, "TEMPLATE_IMPLEMENTATION");

	/**
	 * Component base id
	 */
	public final int id;

	/**
	 * ID of the collect type of the component
	 */
	public final int componentId;

	/**
	 * Name of the table stored in the database
	 */
	public final String tableName;

	/**
	 * Indicates whether this component type may be stored in the parent table as well
	 */
	public final boolean parentable;

	/**
	 * Constants built through this constructor are not parentable.
	 */
	private COMPONENT(final int id, final int componentId, final String tableName)
	{
		this(id, componentId, tableName, false);
	}

	/**
	 * Ids above 1000 share the componentId of a lower entry, e.g. PAGE is 1001 with componentId 1
	 * beside OBJECT_COLLECTION.
	 */
	private COMPONENT(final int id, final int componentId, final String tableName, final boolean parentable)
	{
		this.id = id;
		this.componentId = componentId;
		this.tableName = tableName;
		this.parentable = parentable;
	}

	/**
	 * Linear scan over the constants; returns null when no constant has this base id, so callers
	 * must check before use.
	 */
	public static COMPONENT byId(int id)
	{
		for (COMPONENT c : values())
		{
			if (id == c.id) { return c; }
		}
		return null;
	}
}
