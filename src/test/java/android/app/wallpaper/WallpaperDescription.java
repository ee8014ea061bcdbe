// Test-only: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which SDK 35 lacks.
package android.app.wallpaper;

/**
 * Empty: only the class has to exist for the shadow to load.
 */
public final class WallpaperDescription {
}
