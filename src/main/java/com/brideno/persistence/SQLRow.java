package com.brideno.persistence;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * This is a view of one row of an SQLResult, and every getter passes through with the stored row
 * number. The index is not checked until a value is read.
 */
public class SQLRow  {
	private SQLResult sqlResult;
	private int rowNumber;

	public SQLRow(SQLResult sqlResult, int rowNumber) {
		this.sqlResult = sqlResult;
		this.rowNumber = rowNumber;
	}

	/**
	 * Get over current row index
	 * @return position of current line
	 */
	public int getIndex() {
		// This is the position given at construction, even if rows have since been removed from
		// the underlying result.
		return rowNumber;
	}

	/**
	 * Returns the number of columns in this record
	 * @return int with total column count
	 */
	public int getColumnCount() {
		return sqlResult.getColumnCount();
	}

	/**
	 * An index past the result's column count gives null.
	 */
	public Object getObject(int columnIndex) {
		return sqlResult.getObject(rowNumber, columnIndex);
	}
	
    /**
     * Returns a number or throws ClassCastException if returned value cannot be converted to Number.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>Number</code> from data source default.
     */
    public Number getNumber(int columnIndex) {
        return sqlResult.getNumber(rowNumber,  columnIndex);
    }

    /**
     * Return the value as boolean.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>boolean</code> from data source or a cast.
     */
    public boolean getBoolean(int columnIndex) {
    	return sqlResult.getBoolean(rowNumber,  columnIndex);
    };

    /**
     * Returns the value as a byte or throws a ClassCastException if the value cannot be converted to byte.
     *
     * @param columnIndex Column at which to search for object
     * 
     * @return <code>byte</code> from data source or a cast.
     */
    public byte getByte(int columnIndex) {
        return sqlResult.getByte(rowNumber,  columnIndex);
    };

    /**
     * Returns the value as a byte[] or throws a ClassCastException if the value cannot be converted to byte[].
     *
     * @param columnIndex Column at which to search for object
     * @return <code>byte</code> array from data source or a cast.
     */
    public byte[] getByteArray(int columnIndex) {
    	return sqlResult.getByteArray(rowNumber,  columnIndex);
    };

    /**
     * Returns the value as a Date or throws a ClassCastException if the value cannot be converted to Date.
     *
     * @param columnIndex Column at which to search for object
     * 
     *  @return  <code>Date</code> from data source or a cast.
     */
    public Date getDate(int columnIndex) {
    	return sqlResult.getDate(rowNumber,  columnIndex);
    };


    /**
     * Returns the value as a double, parsing its string form if it is not a number.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>double</code> from data source or a parse.
     */
    public double getDouble(int columnIndex) {
    	return sqlResult.getDouble(rowNumber,  columnIndex);
    };


    /**
     * Returns the value as a float, parsing its string form if it is not a number.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>float</code> from data source or a parse.
     */
    public float getFloat(int columnIndex) {
    	return sqlResult.getFloat(rowNumber,  columnIndex);
    };


    /**
     * Returns the value as an int, parsing its string form if it is not a number.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>int</code> from data source or a parse.
     */
    public int getInt(int columnIndex) {
    	return sqlResult.getInt(rowNumber,  columnIndex);
    };

    /**
     * Returns the value as a long, parsing its string form if it is not a number.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>long</code> from data source or a parse.
     */
    public long getLong(int columnIndex) {
    	return sqlResult.getLong(rowNumber,  columnIndex);
    };


    /**
     * Returns the value as a String, or <code>null</code> if the value is <code>null</code>.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>String</code> from data source or a conversion.
     */
    public String getString(int columnIndex) {
    	return sqlResult.getString(rowNumber,  columnIndex);
    };

    /**
     * Returns the value as a short, parsing its string form if it is not a number.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>short</code> from data source or a parse.
     */
    public short getShort(int columnIndex) {
    	return sqlResult.getShort(rowNumber,  columnIndex);
    };

    /**
     * Returns the value as a java.sql.Time or throws a ClassCastException if the value cannot be converted to java.sql.Time.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>Time</code> from data source or a cast.
     */
    public Time getTime(int columnIndex) {
    	return sqlResult.getTime(rowNumber,  columnIndex);
    };

    /**
     * Returns the value as a java.sql.Timestamp or throws a ClassCastException if the value cannot be converted to java.sql.Timestamp.
     *
     * @param columnIndex Column at which to search for object
     * @return <code>Timestamp</code> from data source or a cast.
     */
    public Timestamp getTimestamp(int columnIndex)  {
    	return sqlResult.getTimestamp(rowNumber,  columnIndex);
    };


    /**
     * Returns <code>true</code> if the contents of the requested cell are <code>null</code>
     * @param columnIndex Column requested.
     * @return true if contents are null
     */
    public boolean isNull(int columnIndex)   {
    	return sqlResult.isNull(rowNumber,  columnIndex);
   }

    public String toString() {
		StringBuffer stringBuffer = new StringBuffer(1024);
		for (int i = 0; i < sqlResult.getColumnCount(); i++) {
			// The value is read again below to check for null and to take its class, so every cell
			// is looked up three times.
			stringBuffer.append("Column: ").append(i).append("-").append(sqlResult.getObject(rowNumber,  i));
			
			if (sqlResult.isNull(rowNumber,  i)) {
				stringBuffer.append(System.getProperty("line.separator"));
			} else {
				// For a non-null value the runtime class name is appended, which shows whether a
				// number came back as, for example, Integer or BigDecimal.
				stringBuffer.append("-").append(sqlResult.getObject(rowNumber,  i).getClass().getName())
						.append(System.getProperty("line.separator"));
			}
		}
 
		return stringBuffer.toString();
	}
}
