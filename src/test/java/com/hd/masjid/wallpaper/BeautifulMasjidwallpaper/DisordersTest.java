package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisordersTest {
    @Test
    public void readsAllEightPartsWithoutSpacesAndLowerCasesTheNetwork() {
        disorders line = new disorders(" 3, 3000 ,2,1,0,4, Network A ,unit 1");
        assertEquals(3, line.thresholdA);
        assertEquals(3000, line.interval);
        assertEquals(2, line.thresholdB);
        assertEquals(1, line.countA);
        assertEquals(1, line.countB);
        assertEquals(4, line.countC);
        assertEquals("networka", line.kind);
        assertEquals("unit1", line.target);
    }

    @Test
    public void fallsBackToZerosOnAShortOrBadLine() {
        for (String raw : new String[] {"3,3000,2,1,1,4,net", "3,x,2,1,1,4,net,id", "3,3000,2, ,1,4,net,id", ""}) {
            disorders line = new disorders(raw);
            String all = line.thresholdA + "," + line.interval + "," + line.thresholdB + "," + line.countA + ","
                    + line.countB + "," + line.countC + "," + line.kind + "," + line.target;
            assertEquals(raw, "0,0,0,0,0,0,,", all);
        }
    }
}
