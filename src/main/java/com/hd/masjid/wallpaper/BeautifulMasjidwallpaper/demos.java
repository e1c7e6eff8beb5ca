/*
 * Plain data holder with only public fields and no methods: eight strings named freezing with
 * two-digit suffixes, four more strings and five longs, all starting at Java defaults (null or 0).
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

public class demos {


    public String freezing42;

    public String freezing32;

    public String freezing31;

    public String freezing22;

    public String freezing21;

    public String freezing12;

    public String freezing11;

    public String freezing41;

    public String hail;
    public String value;
    public String monaco;
    public String galaxy;

    public long flamingo;
    public long turning;
    public long noble;
    public long isles;
    public long graded;

}
