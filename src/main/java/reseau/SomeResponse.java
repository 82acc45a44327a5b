/*
 * Carries one public, mutable string field and has no behaviour of its own.
 */
package reseau;

public class SomeResponse {
	public String text;
}
