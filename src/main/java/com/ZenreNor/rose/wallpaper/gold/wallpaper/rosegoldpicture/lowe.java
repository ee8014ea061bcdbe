package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

// The record stored at the app's Firebase path: the settings and their version.
public class lowe {
    public study word;
    public long subinay;
}
