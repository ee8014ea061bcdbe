package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

// One ad slot's settings, from "network,unitId,maxImpressions,maxClicks,skipCount,showEvery,showLimit,delayMillis".
// A string that does not hold all eight values means no ad: numbers 0 and strings "".
public class happening {
    String network = "";
    String unitId = "";
    long maxImpressions;
    long maxClicks;
    long skipCount;
    long showEvery;
    long showLimit;
    long delayMillis;

    happening(String slot) {
        // split drops trailing empty strings, so "a,b,,,,,," gives two values, not eight, and
        // means no ad.
        String[] values = slot.split(",");
        if (values.length == 8) {
            network = values[0];
            unitId = values[1];
            // A value that is not a whole number throws NumberFormatException out of the
            // constructor.
            maxImpressions = Long.parseLong(values[2]);
            maxClicks = Long.parseLong(values[3]);
            skipCount = Long.parseLong(values[4]);
            showEvery = Long.parseLong(values[5]);
            showLimit = Long.parseLong(values[6]);
            delayMillis = Long.parseLong(values[7]);
        }
    }
}
