/*
 * Holds a public long and a demos instance, with no behaviour of its own.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

public class scores {
    public long tote;
    public demos therapist;
}
