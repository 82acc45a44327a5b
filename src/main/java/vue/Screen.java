/*
 * Base for game screens sharing a Game; subclasses implement per-frame update and present plus
 * lifecycle callbacks.
 */
package vue;

public abstract class Screen {
	protected com.alnevel.superjumper.Game game;
		
	public Screen(com.alnevel.superjumper.Game game) {
		this.game = game;
	}
	
	public abstract void update(float deltaTime);
	public abstract void present(float deltaTime);
	public abstract void pause();
	public abstract void resume();
	public abstract void dispose();
}
