/*
 * Scales dimensions laid out for 800x480 down to a 480x320 layout, using factors of 0.6 for width
 * and 2/3 for height.
 */
package utilitaires;

public class Res {
	public static float getRw() { return estP() ? 0.6f : 1; }
	public static float getRh() { return estP() ? 2f / 3f : 1; }
	/**
	 * Because this returns false, both factors are 1. cw and ch then just truncate their input to
	 * int.
	 */
	public static boolean estP() { return false; }
	
	/**
	 * With the small layout, cw(100) would give 60 and ch(60) would give 40.
	 */
	public static int cw(int pDimension) {
		return (int)(getRw() * pDimension);
	}
	
	public static int ch(int pDimension) {
		return (int)(getRh() * pDimension);
	}
	
	public static int cwf(float pDimension) {
		return (int)(getRw() * pDimension);
	}
	
	public static int chf(float pDimension) {
		return (int)(getRh() * pDimension);
	}
	
	public static String getStringPetit() { return Res.estP() ? "/petit" : ""; }
}
