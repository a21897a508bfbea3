/*
 * Holds the preferences file name and the key under which both activities read and write the
 * launch counter.
 */
package hd.wallsinc.livewallpaper.fireworks;

public class Constant {
    public static  final  String KEY = "3356";
    public static  final  String SHAREPREFERENCES ="EletricityRateWallpaper";
    public static  final  String KEY_RATE ="countrate";

    public static  final  String KEY_VIDEO ="linkVideoElectricity";
}
