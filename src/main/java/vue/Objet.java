/*
 * Base for observable view objects; subclasses supply two drawing overloads and a traduire method.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Observable;

public abstract class Objet extends Observable
{	
	public abstract void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY);
	public abstract void dessiner(SpriteBatch pBatcher);
	public abstract void traduire();
}
