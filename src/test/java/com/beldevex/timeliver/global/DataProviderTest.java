/*
 * Checks DataProvider's static data: how partition pages a list, and that each generated type list
 * lines up with its name and icon arrays.
 */
package com.beldevex.timeliver.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beldevex.timeliver.bean.LedgerTypeBean;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class DataProviderTest {

    @Test
    public void partitionSplitsIntoPagesWithRemainder() {
        List<List<Integer>> pages = DataProvider.partition(Arrays.asList(1, 2, 3, 4, 5, 6, 7), 3);
        // Seven items in pages of three give three pages; the last holds only the remainder, 7.
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3), Arrays.asList(4, 5, 6), Arrays.asList(7)), pages);
        // Two items in pages of three make one short page, and a page size of 0 returns null
        // rather than a list.
        assertEquals(1, DataProvider.partition(Arrays.asList(1, 2), 3).size());
        assertNull(DataProvider.partition(Arrays.asList(1), 0));
    }

    @Test
    public void ledgerTypesHaveAnIconEachAndTheirFlag() {
        for (int flag = 0; flag < 2; flag++) {
            List<LedgerTypeBean> types = DataProvider.createLedgerTypes(flag);
            assertEquals(DataProvider.ledgerTypeIcons[flag].length, types.size());
            assertEquals(DataProvider.ledgerTypeNames[flag].length, types.size());
            LedgerTypeBean last = types.get(types.size() - 1);
            // For flags 0 and 1, the last type carries its flag, its own index as ledgerType and
            // the name 其他.
            assertEquals(Integer.valueOf(flag), last.getLedgerFlag());
            assertEquals(Integer.valueOf(types.size() - 1), last.getLedgerType());
            assertEquals("其他", last.getTypeName());
        }
    }

    @Test
    public void codeBookTypesIndexTheirIcons() {
        assertEquals(DataProvider.codeBookTypeNames.length, DataProvider.codeBookTypeIcons.length);
        assertEquals(DataProvider.codeBookTypeNames.length, DataProvider.createCodeBookTypes().size());
        // The custom code book list has one entry fewer than its icon array.
        assertEquals(DataProvider.customCodeBookIcons.length - 1, DataProvider.createCustomCodeBookTypes().size());
    }
}
