/*
 * Draws a full-screen black overlay whose alpha is _nbCouche/30. Observers are notified when the
 * fade completes. A fade-in starts opaque at 30 and drops by the speed multiplier each update
 * until it reaches 0 or below. A fade-out starts at 1 and rises until it passes 30. Nothing
 * changes or draws until start() is called.
 */
package utilitaires;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.Observable;

import vue.MillesBornes;

public class Fade extends Observable {
	public static final String _FADE_OUT_TERMINER = "FADE OUT TERMINER";
	public static final String _FADE_IN_TERMINER = "FADE IN TERMINER";
	public final int _NB_MAX_COUCHE = 30;
    
	private boolean _in;
    private boolean _started;
	private int _speedMultiplier;

    private int _nbCouche;
    private OrthographicCamera _fadeCam;

    public Fade(boolean pIn) {
    	_in = pIn;
    	_started = false;
    	_speedMultiplier = 1;
 
    	if (_in) 	_nbCouche = _NB_MAX_COUCHE;
    	else		_nbCouche = 1;
    	
    	_fadeCam = new OrthographicCamera(MillesBornes.WIDTH, MillesBornes.HEIGHT);
    	_fadeCam.position.set(MillesBornes.WIDTH / 2, MillesBornes.HEIGHT / 2, 0);
    } 
    
    /**
     * A larger multiplier shortens the fade. For example, 3 covers the 30 layers in 10 updates.
     */
    public Fade(boolean pIn, int pSpeedMultiplier) {
    	_in = pIn;
    	_started = false;
    	_speedMultiplier = pSpeedMultiplier;
 
    	if (_in) 	_nbCouche = _NB_MAX_COUCHE;
    	else		_nbCouche = 1;
    	
    	_fadeCam = new OrthographicCamera(MillesBornes.WIDTH, MillesBornes.HEIGHT);
    	_fadeCam.position.set(MillesBornes.WIDTH / 2, MillesBornes.HEIGHT / 2, 0);
    } 

    /**
     * Observable only delivers notifyObservers when the changed flag is set.
     */
    public void start() {
    	_started = true;
    	// Arms the first end notification.
    	setChanged();
    }
    
    public void update() {
    	if (_started) {
	        if (_in) {
	        	// Once finished, every later update calls terminer again.
	        	if(_nbCouche <= 0) terminer();
	        	else _nbCouche -= _speedMultiplier;
	        }
	        else {
	        	if(_nbCouche > _NB_MAX_COUCHE) terminer();
	        	else _nbCouche += _speedMultiplier;
	        }
    	}
    }
    
    /**
     * The flag is re-armed after each notification, so observers receive the end message on every
     * update after completion.
     */
    private void terminer() {
    	if (_in) notifyObservers(_FADE_IN_TERMINER);
    	else notifyObservers(_FADE_OUT_TERMINER);
		setChanged();
	}

	public void dessiner(SpriteBatch pBatcher) {
    	_fadeCam.update();
		pBatcher.setProjectionMatrix(_fadeCam.combined);
		
		pBatcher.begin();
			if (_started) {
				float tempAlpha = pBatcher.getColor().a;
				// Only the alpha is saved and restored. The batch colour's RGB is left at white.
				pBatcher.setColor(1, 1, 1, (float)_nbCouche / _NB_MAX_COUCHE);
				pBatcher.draw(Assets.noir, 0, 0, MillesBornes.WIDTH, MillesBornes.HEIGHT);
				pBatcher.setColor(1, 1, 1, tempAlpha);
			}
		pBatcher.end();
	}
	
    public boolean isStarted() { return _started; }
}
