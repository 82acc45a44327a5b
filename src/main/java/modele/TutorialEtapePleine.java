/*
 * Draws a full-screen tutorial step. An 800 by 480 translucent black cover is drawn first, then a
 * text label near the top-left, then a two-pixel white frame along the screen edges, then the
 * step's objects. The step always has a next button, and its label is translated along with the
 * listed objects.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import vue.EnumAllignement;
import vue.Objet;
import vue.ObjetTexte;

public class TutorialEtapePleine extends TutorialEtape{

	//Constantes représentant le bord de l'écran
	private final int _BORDER = 2;
	
	private ObjetTexte _lblTexte;
	
	public TutorialEtapePleine(String pContenuTexte){
		super();
		_lblTexte = new ObjetTexte(50.0f, 440.0f, pContenuTexte, EnumAllignement.GAUCHE);
		// Text wraps within 700 pixels, which with x = 50 leaves 50 on each side of an 800-wide
		// screen.
		_lblTexte.setLargeurMax(700);
		_lblTexte.setInterligne(1.5f);
		setHasNextButton(true);
	}	
	
	@Override
	public void dessiner(SpriteBatch pBatcher){		
		dessin(pBatcher, null);
	}

	private void dessin(SpriteBatch pBatcher,  ObjetTexte pBtnANePasDessiner){
		if(getAlpha() > 0){
			float alphaTemp = pBatcher.getColor().a;
			pBatcher.setColor(1, 1, 1, _ALPHA_FOND * getAlpha());
			pBatcher.draw(Assets.noir, 0, 0, 800, 480);
			
			
			pBatcher.setColor(1, 1, 1, getAlpha());			
			_lblTexte.dessiner(pBatcher);
			pBatcher.draw(Assets.blanc, 0, 0, 800, _BORDER);
			// The bottom and right strips are inset by _BORDER, which keeps the border inside the
			// screen edges.
			pBatcher.draw(Assets.blanc, 0, 480 - _BORDER, 800, _BORDER);		
			pBatcher.draw(Assets.blanc, 0, 0, _BORDER, 480);
			pBatcher.draw(Assets.blanc, 800 - _BORDER, 0, _BORDER, 480);


			for(int compteur = 0; compteur < getObjets().size(); compteur++){
				if(!getObjets().get(compteur).equals(pBtnANePasDessiner)){
					getObjets().get(compteur).dessiner(pBatcher);
				}
			}
			// Restores the batch alpha read before drawing, so later draws are not faded.
			pBatcher.setColor(1, 1, 1, alphaTemp);
		}
	}
	
	@Override
	public void dessinerSansBouton(SpriteBatch pBatcher, ObjetTexte pBtnANePasDessiner) {
		dessin(pBatcher, pBtnANePasDessiner);		
	}
	
	@Override
	public void traduire(){
		super.traduire();
		_lblTexte.traduire();
	}

}
