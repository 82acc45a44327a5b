/*
 * Holds one visibility flag that GameScreenCameraPlay shows and hides as its camera moves.
 */
package vue;

public class AfficheEcran {

	boolean _visible;
	
	public AfficheEcran(boolean pVisible){
		
		_visible  = pVisible;
	}
	
	public void cacher(){
		
		_visible = false;
	}
	
	public void montrer(){
		
		_visible = true;
	}
	
	public boolean isVisible(){
		
		return _visible;
	}
}
