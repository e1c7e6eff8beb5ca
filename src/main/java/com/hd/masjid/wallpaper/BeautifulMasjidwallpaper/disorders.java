package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

/**
 * Parses one comma-separated config line. Any line with seven or fewer parts, or failing the
 * checks below, leaves every number at 0 and both strings empty.
 */
public class disorders {
    long thresholdA;
    long interval;
    long thresholdB;
    long countA;
    long countB;
    long countC;
    String kind;
    String target;

    public disorders(String raw) {
        String[] parts = raw.split(",");
        // At least eight parts are required because parts[7] is read, so "1,2,3,4,5,6,ad,x" fills
        // every field.
        if (parts.length > 7) {
            if (isNumeric(parts[0].replace(" ", "")) &&
                    isNumeric(parts[1].replace(" ", "")) &&
                    isNumeric(parts[2].replace(" ", "")) &&
                    !parts[3].replace(" ", "").equals("") &&
                    !parts[4].replace(" ", "").equals("")) {

                thresholdA = Long.parseLong(parts[0].replace(" ", ""));
                interval = Long.parseLong(parts[1].replace(" ", ""));
                thresholdB = Long.parseLong(parts[2].replace(" ", ""));
                countA = Long.parseLong(parts[3].replace(" ", ""));
                countB = Long.parseLong(parts[4].replace(" ", ""));

                // countB is at least 1 only on this path; both fallback branches leave it at 0.
                if (countB < 1) countB = 1;

                countC = Long.parseLong(parts[5].replace(" ", ""));
                kind = parts[6].replace(" ", "").toLowerCase();
                target = parts[7].replace(" ", "");
            } else {
                thresholdA = 0;
                interval = 0;
                thresholdB = 0;
                countA = 0;
                countB = 0;
                countC = 0;
                kind = "";
                target = "";
            }
        } else {
            thresholdA = 0;
            interval = 0;
            thresholdB = 0;
            countA = 0;
            countB = 0;
            countC = 0;
            kind = "";
            target = "";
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
