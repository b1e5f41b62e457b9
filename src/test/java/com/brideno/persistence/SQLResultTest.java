/*
 * Checks an SQLResult built either from a row list or record by record, and the typed reads of its
 * cells, directly or through a row from toRow.
 */
package com.brideno.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SQLResultTest {

    @Test
    void rowsGiveTypedCells() {
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[] {7, "2.5", "1"});
        rows.add(new Object[] {new BigDecimal("3.75"), null, "yes".getBytes()});
        SQLResult result = new SQLResult(rows, 3);

        assertEquals(2, result.getRowCount());
        assertEquals(7, result.getInt(0, 0));
        // The string "2.5" is converted to a double.
        assertEquals(2.5d, result.getDouble(0, 1));
        assertTrue(result.getBoolean(0, 2));
        // Column 3 lies past the three cells of the row and reads as null.
        assertNull(result.getObject(0, 3));

        SQLRow row = result.toRow(1);
        // The BigDecimal 3.75 read as an int gives 3.
        assertEquals(3, row.getInt(0));
        assertEquals(3.75d, row.getDouble(0));
        assertTrue(row.isNull(1));
        assertEquals("yes", row.getString(2));
        // The bytes of "yes" are not read as true.
        assertFalse(row.getBoolean(2));
    }

    @Test
    void recordsAddedOneByOneReadBack() {
        SQLResult result = new SQLResult();
        result.addResult(new Object[] {5, "five"});
        result.addResult(new Object[] {6, null});

        // The column count comes from the two-cell records.
        assertEquals(2, result.getColumnCount());
        assertEquals(6, result.getInt(1, 0));
        assertEquals("five", result.toRow(0).getString(1));
        assertTrue(result.isNull(1, 1));
    }
}
