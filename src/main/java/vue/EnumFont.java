/*
 * Font choices for text objects; Deck's kilometre label uses KILO.
 */
package vue;

public enum EnumFont {
	
	DEFAULT,
	TITRE,
	ERREUR,
	DEFAULT_GRAND,
	DEFAULT_PETIT,
	KILO;
}
