/*
 * Alignment constants; Deck builds its kilometre label with CENTRE.
 */
package vue;

public enum EnumAllignement{
	GAUCHE,
	CENTRE,
	DROITE;
}
