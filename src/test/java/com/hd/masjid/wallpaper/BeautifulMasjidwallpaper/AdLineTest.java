/*
 * Checks that a full line is read with spaces removed and the network lower-cased, and that each
 * short or bad line falls back to zeros and empty strings.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdLineTest {
    @Test
    public void readsAllEightPartsWithoutSpacesAndLowerCasesTheNetwork() {
        AdLine line = new AdLine(" 3, 3000 ,2,1,0,4, Network A ,unit 1");
        assertEquals(3, line.dissentLimit);
        assertEquals(3000, line.countdownMillis);
        assertEquals(2, line.stickingLimit);
        assertEquals(1, line.startAfter);
        // The fifth part is 0, and the constructor raises any interval below 1 to 1.
        assertEquals(1, line.showInterval);
        assertEquals(4, line.maxShow);
        assertEquals("networka", line.network);
        assertEquals("unit1", line.adId);
    }

    @Test
    public void fallsBackToZerosOnAShortOrBadLine() {
        // The cases are seven parts, a non-numeric second part, a blank fourth part, and an empty
        // string, which splits into a single part.
        for (String raw : new String[] {"3,3000,2,1,1,4,net", "3,x,2,1,1,4,net,id", "3,3000,2, ,1,4,net,id", ""}) {
            AdLine line = new AdLine(raw);
            String all = line.dissentLimit + "," + line.countdownMillis + "," + line.stickingLimit + "," + line.startAfter + ","
                    + line.showInterval + "," + line.maxShow + "," + line.network + "," + line.adId;
            assertEquals(raw, "0,0,0,0,0,0,,", all);
        }
    }
}
