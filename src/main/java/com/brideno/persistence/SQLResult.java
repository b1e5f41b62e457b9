package com.brideno.persistence;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Container Class for SQL Results.
 * <p>
 * This class is SQL specific
 * </p>
 */
public class SQLResult implements Serializable {

    private static final long serialVersionUID = 86539217001L;
    /**
     * The current result.
     */
    private List resultList = null;
    /**
     * Current update count.
     */
    private int updateCount = -1;
    /**
     * Update counts of a batch execution.
     */
    private int[] batchUpdateCount = null;
    /**
     * SQL Error condition
     */
    private Throwable sqlError = null;
    /**
     * Current column count.
     */
    private int columnCount = -1;
    /**
     * Current callable result.
     */
    private SQLResult callableResult = null;

    /**
     * Get a callable result. Can be <code>null</code>
     *
     * @return Current callable Result
     */
    public SQLResult getCallableResult() {
        return callableResult;
    }

    /**
     * Sets a callable result.
     *
     * @param sqlResult SQL Results
     */
    public void setCallableResult(SQLResult sqlResult) {
        this.callableResult = sqlResult;
    }

    /**
     * Create SQL result with N rows and K columns.
     *
     * @param resultList  Current Result
     * @param columnCount Number of columns
     */
    public SQLResult(List resultList, int columnCount) {
        this.resultList = resultList;
        this.columnCount = columnCount;
    }

    /**
     * SQL Error Result, used when the Result of an SQL Error is encountered.
     *
     * @param error Exception
     */
    public SQLResult(Throwable error) {
        this.sqlError = error;
    }

    /**
     * Default Construction.
     */
    public SQLResult() {
        // Only this constructor creates a list. The Throwable constructor leaves resultList null,
        // so addResult and getObject throw on such an instance.
        resultList = new ArrayList(50);
    }

    /**
     * Gets the list of records and columns returned.
     *
     * @return Result of query execution
     */
    public List getResultList() {
        return resultList;
    }

    /**
     * Adds a single Record with M Column values to the current result.
     *
     * @param currentResult Result to add
     */
    public void addResult(Object[] currentResult) {
        resultList.add(currentResult);
        // A result built without a column count takes it from its first record.
        if (columnCount == -1) {
            columnCount = currentResult.length;
        }
    }

    /**
     * Removes and return a Result at the given position.
     *
     * @param resultPosition Position of record to remove
     * @return the removed record
     */
    public Object[] removeResult(int resultPosition) {
        return (Object[]) resultList.remove(resultPosition);
    }

    /**
     * Returns the current result of at the given position.
     *
     * @param resultPosition Position of record to return
     * @return the record
     */
    public Object[] getResult(int resultPosition) {
        return (Object[]) resultList.get(resultPosition);
    }

    /**
     * Sets the update count for this result.
     *
     * @param updateCount Current record update count
     */
    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    /**
     * Sets the update count for a batch execution.
     *
     * @param updateCount Current record update count
     */
    public void setUpdateCount(int[] updateCount) {
        // The array is copied on both set and get, so callers cannot change the stored counts. A
        // null argument throws here, and the getter throws until this has been called.
        batchUpdateCount = updateCount.clone();
    }

    /**
     * Returns the batch update count.
     * @return batch update count
     */
    public int[] getBatchUpdateCount() {
        return batchUpdateCount.clone();
    }

    /**
     * Returns the update count of the query used.
     *
     * @return update count or -1 if N/A
     */
    public int getUpdateCount() {
        return updateCount;
    }

    /**
     * The number of columns returned by the query.
     *
     * @return Number of columns selected
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Returns <code>true</code> if the Result list is null or empty.
     *
     * @return result empty indicator
     */
    public boolean isEmpty() {
        // The row count treats a null list as zero rows, so an error result reports itself as
        // empty.
        return getRowCount() == 0;
    }

    /**
     * The number of records/rows returned by the query.
     *
     * @return Number of rows selected
     */
    public int getRowCount() {
        if (resultList == null) {
            return 0;
        } else {
            return resultList.size();
        }
    }

    /**
     * Returns the object at the specific row and column.
     *
     * @param rowIndex     Row at which to search for object
     * @param columnIndex  Column at which to search for object
     *
     * @return Found object or <code>null</code>
     */
    public Object getObject(int rowIndex, int columnIndex) {
        // Both indexes are checked only against their upper bounds, so a negative row or column
        // still throws from the list or the array. A column at or past columnCount, or a row at or
        // past the row count, gives null rather than an exception. If resultList is null, as in
        // the error constructor, this throws.
        if (columnIndex < columnCount && rowIndex < resultList.size()) {
            Object[] currentRow = (Object[]) resultList.get(rowIndex);
            return currentRow[columnIndex];
        }

        return null;
    }

    /**
     * Returns the current binary column contents as <code>byte[]</code>.
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * 
     * @return <code>byte</code> array contents.
     */
    public byte[] getBlobAsBytes(int rowIndex, int columnIndex) {
        byte[] result = null;
        try {
            Blob currentBlob = getBlob(rowIndex, columnIndex);
            // Blob offsets start at 1, and the cast to int caps the read at Integer.MAX_VALUE
            // bytes. A null cell gives null, a non-Blob cell throws ClassCastException and a
            // failed read throws.
            if (currentBlob != null) {
                result = currentBlob.getBytes(1, (int) currentBlob.length());
            }
        } catch (SQLException anException) {
            throw new IllegalStateException("Failed to read BLOB", anException);
        }
        return result;
    }

    /**
     * Returns the blob object defaults.
     *
     * @param rowIndex     Row at which to search for object
     * @param columnIndex  Column at which to search for object
     * @return blob object.
     */
    public Blob getBlob(int rowIndex, int columnIndex) {
        return (Blob) getObject(rowIndex, columnIndex);
    }

    /**
     * Returns <code>true</code> if the value for the specified column is <code>null</code>.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return is null indicator
     */
    public boolean isNull(int rowIndex, int columnIndex) {
        return getObject(rowIndex, columnIndex) == null;
    }

    /**
     * Returns a number or throws ClassCastException if returned value cannot be converted to Number.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>Number</code> from data source default.
     */
    public Number getNumber(int rowIndex, int columnIndex) {
        return (Number) getObject(rowIndex, columnIndex);
    }

    /**
     * Return the value as boolean.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>boolean</code> from data source or a cast.
     */
    public boolean getBoolean(int rowIndex, int columnIndex) {
        Object currentObject = getObject(rowIndex, columnIndex);
        if (currentObject instanceof Boolean) {
            return ((Boolean) currentObject).booleanValue();
        }
        if (currentObject instanceof String) {
            // Only the exact string "1" counts as true, so "true", "TRUE" and "Y" all give false.
            return currentObject.toString().equals("1");
        }
        if (currentObject instanceof Number) {
            // intValue truncates first, so 1.9 gives true and 2 gives false. A null cell or any
            // other type falls through to false.
            return ((Number) currentObject).intValue() == 1;
        }
        return false;
    }

    /**
     * Returns the value as a byte or throws a ClassCastException if the value cannot be converted to byte.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * 
     * @return <code>byte</code> from data source or a cast.
     */
    public byte getByte(int rowIndex, int columnIndex) {
        return ((Byte) getObject(rowIndex, columnIndex)).byteValue();
    }

    /**
     * Returns the value as a byte[] or throws a ClassCastException if the value cannot be converted to byte[].
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>byte</code> array from data source or a cast.
     */
    public byte[] getByteArray(int rowIndex, int columnIndex) {
        return (byte[]) getObject(rowIndex, columnIndex);
    }

    /**
     * Returns the value as a Date or throws a ClassCastException if the value cannot be converted to Date.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * 
     *  @return  <code>Date</code> from data source or a cast.
     */
    public Date getDate(int rowIndex, int columnIndex) {
        return (Date) getObject(rowIndex, columnIndex);
    }

    /**
     * Returns the value as a double, parsing its string form if it is not a number.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>double</code> from data source or a parse.
     */
    public double getDouble(int rowIndex, int columnIndex) {
        Object currentObject = getObject(rowIndex, columnIndex);
        if (currentObject instanceof Number) {
            return ((Number) currentObject).doubleValue();
        } else {
            // When the cell is null, getString returns null and parseDouble then throws
            // NullPointerException. Text such as "3.5" parses to 3.5.
            return Double.parseDouble(getString(rowIndex, columnIndex));
        }
    }

    /**
     * Returns the value as a float, parsing its string form if it is not a number.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>float</code> from data source or a parse.
     */
    public float getFloat(int rowIndex, int columnIndex) {
        Object currentObject = getObject(rowIndex, columnIndex);
        if (currentObject instanceof Number) {
            return ((Number) currentObject).floatValue();
        } else {
            return Float.parseFloat(getString(rowIndex, columnIndex));
        }
    }

    /**
     * Returns the value as an int, parsing its string form if it is not a number.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>int</code> from data source or a parse.
     */
    public int getInt(int rowIndex, int columnIndex) {
        Object currentObject = getObject(rowIndex, columnIndex);
        if (currentObject instanceof Number) {
            return ((Number) currentObject).intValue();
        } else {
            // Integer.parseInt does not accept a decimal point, so the text "3.0" throws
            // NumberFormatException, while a Double cell of 3.0 gives 3 through intValue.
            return Integer.parseInt(getString(rowIndex, columnIndex));
        }
    }

    /**
     * Returns the value as a long, parsing its string form if it is not a number.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>long</code> from data source or a parse.
     */
    public long getLong(int rowIndex, int columnIndex) {
        Object currentObject = getObject(rowIndex, columnIndex);
        if (currentObject instanceof Number) {
            return ((Number) currentObject).longValue();
        } else {
            return Long.parseLong(getString(rowIndex, columnIndex));
        }
    }

    /**
     * Returns the value as a String, or <code>null</code> if the value is <code>null</code>.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>String</code> from data source or a conversion.
     */
    public String getString(int rowIndex, int columnIndex) {
        Object currentObject = getObject(rowIndex, columnIndex);
        if (currentObject == null) {
            return null;
        }

        if (currentObject instanceof String) {
            return (String) currentObject;
        }

        if (currentObject instanceof byte[]) {
            // Bytes are decoded with the platform default charset, so the text can differ between
            // machines.
            return new String((byte[]) currentObject, Charset.defaultCharset());
        }

        if (currentObject instanceof Clob) {
            try {
                // Clob positions start at 1. A failed read throws.
                return ((Clob) currentObject).getSubString(1, (int) ((Clob) currentObject).length());
            } catch (Exception anException) {
                throw new IllegalStateException("Failed to read CLOB", anException);
            }
        }

        return currentObject.toString();

    }

    /**
     * Returns the value as a short, parsing its string form if it is not a number.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>short</code> from data source or a parse.
     */
    public short getShort(int rowIndex, int columnIndex) {
        Object currentObject = getObject(rowIndex, columnIndex);
        // shortValue keeps only the low 16 bits, so a numeric 70000 comes back as 4464. The parse
        // branch throws for text out of range instead.
        if (currentObject instanceof Number) {
            return ((Number) currentObject).shortValue();
        } else {
            return Short.parseShort(getString(rowIndex, columnIndex));
        }
    }

    /**
     * Returns the value as a java.sql.Time or throws a ClassCastException if the value cannot be converted to java.sql.Time.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>Time</code> from data source or a cast.
     */
    public Time getTime(int rowIndex, int columnIndex) {
        return (java.sql.Time) getObject(rowIndex, columnIndex);
    }

    /**
     * Returns the value as a java.sql.Timestamp or throws a ClassCastException if the value cannot be converted to java.sql.Timestamp.
     *
     * @param rowIndex Row at which to search for object
     * @param columnIndex Column at which to search for object
     * @return <code>Timestamp</code> from data source or a cast.
     */
    public Timestamp getTimestamp(int rowIndex, int columnIndex) {
        return (java.sql.Timestamp) getObject(rowIndex, columnIndex);
    }

    /**
     * Returns a readable string representation of this result. This method does not format the result in an columnar format.
     *
     * @return readable string representation of this result
     */
    public String toString() {
        StringBuffer dataBuffer = new StringBuffer();
        dataBuffer.append("Update Count ").append(getUpdateCount()).append("\r\n");
        if (resultList != null) {
            for (int i = 0; i < resultList.size(); i++) {
                dataBuffer.append(i + ". ");
                // The loop runs over the declared column count rather than each row's length.
                for (int j = 0; j < getColumnCount(); j++) {
                    dataBuffer.append(this.getObject(i, j)).append("  ");
                }
                dataBuffer.append("\r\n");
            }

        }
        return dataBuffer.toString();
    }

    /**
     * Returns the values at position as SQLRow object.
     *
     * @param rowNumber Row number requested.
     * @return <code>SQLRow</code> with the values at <code>rowNumber</code>
     */
    public SQLRow toRow(int rowNumber) {
        // The row keeps this result and an index, not a copy of the values, so later changes to
        // this result show through the row.
        return new SQLRow(this, rowNumber);
    }

    public void setError(Throwable anException) {
        sqlError = anException;
    }

    public Throwable getError() {
        return sqlError;
    }
}
