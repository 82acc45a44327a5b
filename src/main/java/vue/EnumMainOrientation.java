/*
 * Three orientation constants with no fields or methods of their own.
 */
package vue;

public enum EnumMainOrientation {

	GAUCHE,
	BAS,
	DROITE;
}
