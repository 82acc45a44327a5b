/*
 * Draws a player's name in large centred text over a coloured highlight band, using its own
 * orthographic camera. The camera starts enlarged (zoom 0.2) when the "other animation" option is
 * on and settles at normal scale (zoom 1), stepping once per update() call. The constructor sizes
 * the camera from Res.estP(), scales the band offsets, and calls restart() to set the starting
 * zoom. Callers call update() each frame and then dessiner(). setNom swaps the name and colour,
 * and restart() replays the zoom.
 */
package utilitaires;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

import modele.Options;

import vue.EnumAllignement;
import vue.EnumFont;
import vue.ObjetTexte;

public class AnimationTexteJoueurCourant {
	private final float _ZOOM_INITIAL = 0.2f;
	private final float _INCREMENTATION_ZOOM = 0.04f;
	private OrthographicCamera _cam;
	private int _decalageY;
	private int _hauteur;
	private ObjetTexte _txtNom;
	
	private int _indexCouleur;
	
	public AnimationTexteJoueurCourant(String pTexte, int pIndexCouleur) {
		if (Res.estP()) {
			_cam = new OrthographicCamera(480, 320);
			_cam.position.set(240, 160, 0);
		}
		else {
			_cam = new OrthographicCamera(800, 480);
			_cam.position.set(400, 240, 0);
		}
		// The band is drawn this far below the text's y. It is -60 at scale 1, with a band height
		// of 25.
		_decalageY = Res.ch(-60);
		_hauteur = Res.ch(25);
		// restart() only touches the camera, so it can run before _txtNom exists.
		restart();
		
		// Coordinates are in the 800x480 camera space. The text is centred on x=400.
		_txtNom = new ObjetTexte(400, 360, pTexte, EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
		_indexCouleur = pIndexCouleur;
	}
	
	public void update(float pRenderTime) {
		// Each call adds 0.04 to the zoom, so going from 0.2 to 1 takes about 20 calls. The exact
		// count depends on float rounding.
		if (_cam.zoom < 1) {
			_cam.zoom += _INCREMENTATION_ZOOM;
		}
		
	}
	
	public void setPositionTexteY(int pPositionY) {
		_txtNom.setY(pPositionY);
	}
	
    public void dessiner(SpriteBatch pBatcher) {
		_cam.update();
		
        pBatcher.setProjectionMatrix(_cam.combined);
        pBatcher.enableBlending();
		
		pBatcher.begin();
			dessinerCouleurSurbrillanceNom(pBatcher);
			_txtNom.dessiner(pBatcher);
		pBatcher.end();
	}
    
    /**
     * Maps colour indices 0 to 8 onto the highlight textures.
     */
    private void dessinerCouleurSurbrillanceNom(SpriteBatch pBatcher) {
    	TextureRegion surbrillance = null;
    	switch (_indexCouleur) {
    	case 0 :
    		surbrillance = Assets.rougeSurbrillance;
    		break;
    	case 1 :
    		surbrillance = Assets.bleuSurbrillance;
    		break;
    	case 2 :
    		surbrillance = Assets.limeSurbrillance;
    		break;
    	case 3 :
    		surbrillance = Assets.orangeSurbrillance;
    		break;
    	case 4 :
    		surbrillance = Assets.roseSurbrillance;
    		break;
    	case 5 :
    		surbrillance = Assets.turquoiseSurbrillance;
    		break;
    	case 6 :
    		surbrillance = Assets.mauveSurbrillance;
    		break;
    	case 7 :
    		surbrillance = Assets.jauneSurbrillance;
    		break;
    	case 8 :
    		surbrillance = Assets.foretSurbrillance;
    		break;
    	}
    	
		float xReelSelonAlignement = _txtNom.getXReelSelonAlignement();
		float y = _txtNom.getY();
    	// The band starts at the text's aligned left edge, is as wide as the text, and is shifted
    	// down by _decalageY.
    	pBatcher.draw(surbrillance, xReelSelonAlignement, _decalageY + y, _txtNom.getLargeur(), _hauteur);
	}
    
 	public OrthographicCamera getCamera() {
		return _cam;
	}

	public void setNom(String pNomJoueurCourant, int pIndexCouleur) {
		_txtNom.setTexteCode(pNomJoueurCourant);
		_indexCouleur = pIndexCouleur;
	}

	/**
	 * With the animation off, the camera goes straight to its normal scale.
	 */
	public void restart() {
		if (Options.getInstance().animationAutreOn())
			_cam.zoom = _ZOOM_INITIAL;
		else
			_cam.zoom = 1;
	}
}
