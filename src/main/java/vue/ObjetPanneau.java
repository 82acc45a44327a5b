/*
 * Draws a framed panel: a dark backdrop, a list of child objects and a white border, placed in
 * converted screen coordinates. montrer and cacher set visibility and, when the animation option
 * is on, start a fade that updateFade advances one fixed step per call, so the caller must call
 * updateFade each frame for the alpha to change. While fading out, dessiner still draws backdrop
 * and border but skips the children. Size and position go through Res, while the backdrop object
 * is built from the unconverted arguments.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;
import java.util.Observable;

import modele.Options;

import utilitaires.Res;

public class ObjetPanneau extends Observable {
    private final float _ALPHA_FOND = 0.9f;
    private final float _TICK_ALPHA = 0.065f;
    protected final int _BORDER = 3;
    private boolean _visible;
    private ArrayList<Objet> _lstObjets;

    private float _alpha;
    private boolean _estPanneauFade;
    private int _statutFade = -1;    // -1 = default; 0 = fadeIn; 1 = fadeOut
    // Dimension
    private int _largeur;
    private int _hauteur;
    // Position
    private int _x;
    private int _y;
    
    private ObjetAnime _fond;

    public ObjetPanneau(int pX, int pY, int pLargeur, int pHauteur, boolean pVisible, boolean pEstPanneauFade) {
        _lstObjets = new ArrayList<Objet>();

        // Conversion de la résolution.
        _largeur = Res.ch(pLargeur);
		_hauteur = Res.ch(pHauteur);
		_x = Res.cw(pX);
		_y = Res.ch(pY);
		
		// The backdrop receives the raw arguments, not the converted fields above.
		_fond = new ObjetAnime("data/noir.png", pX, pY, pLargeur, pHauteur, 0, 0, 1, 1);
        
        setPanneauFade(pEstPanneauFade);

        // Au départ du jeu, le panneau est visible ou caché.
        if(pVisible)
            montrer();
    }

    public ObjetPanneau(int pLargeur, int pHauteur, boolean pVisible, boolean pEstPanneauFade) {
        _lstObjets = new ArrayList<Objet>();

        // Conversion de la résolution.
        _largeur = Res.ch(pLargeur);
		_hauteur = Res.ch(pHauteur);
		// Centres the panel on the point (400, 240): a 200 by 100 panel gets x 300 and y 190
		// before conversion.
		_x = Res.cw(400 - pLargeur / 2);
		_y = Res.ch(240 - pHauteur / 2);
		
		_fond = new ObjetAnime("data/noir.png", 400 - pLargeur / 2, 240 - pHauteur / 2, pLargeur, pHauteur, 0, 0, 1, 1);
        
        setPanneauFade(pEstPanneauFade);

        // Au départ du jeu, le panneau est visible ou caché.
        if(pVisible)
            montrer();
    }

    /**
     * Moves _alpha one step of 0.065 toward its target per call; fading in from 0 takes 16 calls,
     * since 15 steps reach 0.975 and the 16th clamps to 1. Reaching either bound resets the status
     * to -1.
     */
    public void updateFade() {
        if(_statutFade != - 1) {
            if(_statutFade == 0) {
                _alpha = _alpha + _TICK_ALPHA;

                if(_alpha >= 1) {
                    _alpha = 1;

                    // Le fade est terminé.
                    _statutFade = - 1;
                }
            }

            // Checked after the fade-in block, which leaves the status at 0 or -1, so both blocks
            // never run in the same call.
            if(_statutFade == 1) {
                _alpha = _alpha - _TICK_ALPHA;

                if(_alpha <= 0) {
                    _alpha = 0;
					_statutFade = -1;
                }
            }
        }
    }

    public void setPanneauFade(boolean pEstPanneauFade) {
        // Si le panneau est en fade, seulement si l'option d'animation autre est activée.
        if(pEstPanneauFade && Options.getInstance().animationAutreOn()) {
            _estPanneauFade = true;

            // Si le panneau est désigné en fade, on le cache par défaut.
            if(!_visible) {
                _alpha = 0;
            }
        } else {
            _estPanneauFade = false;

            // Si le panneau n'est en fade, on le rend visible à 100%.
            _alpha = 1;
        }
    }

    public void dessiner(SpriteBatch batcher) {
        // Keeps drawing while a fade runs after cacher, so backdrop and border fade out even
        // though the panel is no longer visible.
        if(_visible || (_statutFade != -1)) {
			float alphaTemp = batcher.getColor().a;
			batcher.setColor(1, 1, 1, _ALPHA_FOND * _alpha);
			_fond.dessiner(batcher);
            batcher.setColor(1, 1, 1, _alpha);

            if(_visible) {
            	for(int compteur = 0; compteur < _lstObjets.size(); compteur++) {
            		_lstObjets.get(compteur).dessiner(batcher);
            	}
            }

			// The four strips form a border _BORDER pixels thick inside the panel bounds, drawn at
			// the panel alpha.
			batcher.draw(Assets.blanc, _x, _y, _largeur, _BORDER);
			batcher.draw(Assets.blanc, _x, _y + _hauteur - _BORDER, _largeur, _BORDER);
			batcher.draw(Assets.blanc, _x, _y, _BORDER, _hauteur);
			batcher.draw(Assets.blanc, _x + _largeur - _BORDER, _y, _BORDER, _hauteur);

			batcher.setColor(1, 1, 1, alphaTemp);
        }
    }

    public void addObjet(Objet pObjet) {
        _lstObjets.add(pObjet);
    }

    public void enleverObjet(Objet pObjet) {
        _lstObjets.remove(pObjet);
    }

    public void cacher() {
        _visible = false;

        // Seulement si l'option d'animation autre est activé.
        if(Options.getInstance().animationAutreOn()) {
            _statutFade = 1;
        } else {
            _statutFade = -1;
        }
    }

    public void montrer() {
        _visible = true;

        if(Options.getInstance().animationAutreOn()) {
            _statutFade = 0;
        } else {
            _statutFade = -1;
        }
    }

    public boolean isVisible() {
        return _visible;
    }

	/**
	 * Forwards translation to every child, whether the panel is visible or not.
	 */
	public void traduire() {
		for(int compteur = 0; compteur < _lstObjets.size(); compteur++) {
			_lstObjets.get(compteur).traduire();
		}
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	public float getLargeur() {
		return _largeur;
	}

	public float getHauteur() {
		return _hauteur;
	}
}
