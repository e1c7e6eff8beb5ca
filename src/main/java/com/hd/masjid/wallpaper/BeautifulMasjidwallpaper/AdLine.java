package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

/**
 * Parses one comma-separated ad line: when, how often and where an ad is shown. Any line with
 * seven or fewer parts, or failing the checks below, leaves every number at 0 and both strings
 * empty.
 */
public class AdLine {
    long dissentLimit;
    long countdownMillis;
    long stickingLimit;
    long startAfter;
    long showInterval;
    long maxShow;
    String network;
    String adId;

    public AdLine(String raw) {
        String[] parts = raw.split(",");
        // At least eight parts are required because parts[7] is read, so "1,2,3,4,5,6,ad,x" fills
        // every field.
        if (parts.length > 7) {
            if (isNumeric(parts[0].replace(" ", "")) &&
                    isNumeric(parts[1].replace(" ", "")) &&
                    isNumeric(parts[2].replace(" ", "")) &&
                    !parts[3].replace(" ", "").equals("") &&
                    !parts[4].replace(" ", "").equals("")) {

                dissentLimit = Long.parseLong(parts[0].replace(" ", ""));
                countdownMillis = Long.parseLong(parts[1].replace(" ", ""));
                stickingLimit = Long.parseLong(parts[2].replace(" ", ""));
                startAfter = Long.parseLong(parts[3].replace(" ", ""));
                showInterval = Long.parseLong(parts[4].replace(" ", ""));

                // showInterval is at least 1 only on this path; both fallback branches leave it at
                // 0.
                if (showInterval < 1) showInterval = 1;

                maxShow = Long.parseLong(parts[5].replace(" ", ""));
                network = parts[6].replace(" ", "").toLowerCase();
                adId = parts[7].replace(" ", "");
            } else {
                dissentLimit = 0;
                countdownMillis = 0;
                stickingLimit = 0;
                startAfter = 0;
                showInterval = 0;
                maxShow = 0;
                network = "";
                adId = "";
            }
        } else {
            dissentLimit = 0;
            countdownMillis = 0;
            stickingLimit = 0;
            startAfter = 0;
            showInterval = 0;
            maxShow = 0;
            network = "";
            adId = "";
        }
    }

    /**
     * Returns whether Long.parseLong accepts the string. Spaces are stripped by the caller, and an
     * empty string gives false.
     */
    public boolean isNumeric(String str) {
        boolean valid;
        try {
            Long.parseLong(str);
            valid = true;
        } catch (NumberFormatException e) {
            valid = false;
        }
        return valid;
    }
}
