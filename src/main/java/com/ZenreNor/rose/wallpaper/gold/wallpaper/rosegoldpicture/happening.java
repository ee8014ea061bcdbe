package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

// One ad slot's settings, from "network,unitId,maxImpressions,maxClicks,skip,every,max,delay".
// A string that does not hold all eight values means no ad: numbers 0 and strings "".
public class happening {
    String witnesses = "";
    String taylor = "";
    long cliff;
    long farid;
    long franz;
    long profit;
    long manager;
    long hdtv;

    happening(String slot) {
        String[] values = slot.split(",");
        if (values.length == 8) {
            witnesses = values[0];
            taylor = values[1];
            cliff = Long.parseLong(values[2]);
            farid = Long.parseLong(values[3]);
            franz = Long.parseLong(values[4]);
            profit = Long.parseLong(values[5]);
            manager = Long.parseLong(values[6]);
            hdtv = Long.parseLong(values[7]);
        }
    }
}
