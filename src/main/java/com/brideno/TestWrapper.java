package com.brideno;

import com.brideno.datasource.DataRow;

import java.util.Map;
import java.util.Stack;

import org.openqa.selenium.WebDriver;

/**
 * Describes one test and its data row; both executeTest overloads take a start and end index along
 * with the driver.
 */
public interface TestWrapper
{

	/**
	 * Test name description
	 * 
	 * @return
	 */
	String getName();

	/**
	 * Test Description
	 * 
	 * @return
	 */
	String getDescription();

	/**
	 * Identifier
	 * 
	 * @return
	 */
	int getId();

	/**
	 * Test data name
	 * 
	 * @return
	 */
	String getDataName();

	/**
	 * Test data
	 * 
	 * @return
	 */
	DataRow getData();

	/**
	 * Values of the index of the test data
	 * 
	 * @return
	 */
	int getDataIndex();

	/**
	 * Synchronization point of the test
	 */
	int getSynchronizationPoint();

	/**
	 * Groups to include in the test
	 * 
	 * @return
	 */
	String[] getTags();

	/**
	 * Alchemy identifier
	 * 
	 * @return
	 */
	String getAlchemyIdentifier();

	/**
	 * More test detail
	 * 
	 * @return
	 */
	String getTestDetail();

	/**
	 * Execute test
	 * 
	 * @param startIndex
	 * @param endIndex
	 * @param driver
	 */
	void executeTest(int startIndex, int endIndex, WebDriver driver);

	/**
	 * Execute test
	 * 
	 * @param startIndex
	 * @param endIndex
	 * @param driver
	 * @param variables
	 * @param name
	 * @param names
	 * @param indexes
	 */
	void executeTest(int startIndex, int endIndex, WebDriver driver, Map<String, Object> variables, String name,
			Stack<String> names, Stack<Integer> indexes);

}
