package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

// The app's remote settings record: stored as JSON under "screwed", in Firebase inside a lowe.
public class study {
    public long nabarun;
    public long madden;
    public long vismay;
    public long growing;
    public long strokes;
    public String wallpapers;
    public String testimony;
    public String boutique;
    public String cobra;
    public String widescreen11;
    public String widescreen12;
    public String widescreen21;
    public String widescreen22;
    public String widescreen31;
    public String widescreen32;
    public String widescreen41;
    public String widescreen42;
}
