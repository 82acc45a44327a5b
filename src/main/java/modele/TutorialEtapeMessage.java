/*
 * Draws a tutorial step as a framed dark box at the given position and size. A translucent black
 * rectangle is drawn first, then a one-pixel white border on it, then the step's objects, all
 * faded by the step's alpha. The batch's previous alpha is restored after drawing.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import vue.Objet;
import vue.ObjetTexte;

public class TutorialEtapeMessage extends TutorialEtape{
	
	//Constantes représentant le bord du rectangle
	private final int _BORDER = 1;
	
	int _x;
	int _y;
	int _largeur;
	int _hauteur;
	
	public TutorialEtapeMessage(int pX, int pY, int pLargeur, int pHauteur){
		super();
		_x = pX;
		_y = pY;
		_largeur = pLargeur;
		_hauteur = pHauteur;
	}	
	@Override
	public void dessiner(SpriteBatch pBatcher){		
		dessin(pBatcher, null);
	}

	private void dessin(SpriteBatch pBatcher, ObjetTexte pBtnANePasDessiner){
		if(getAlpha() > 0){
			int decalageX = 0;
			
			// When screen animation is off, the box and every object are shifted 40 pixels right.
			if(!Options.getInstance().animationEcranOn()){
				decalageX = 40;
			}
			
			float alphaTemp = pBatcher.getColor().a;
			pBatcher.setColor(1, 1, 1, _ALPHA_FOND * getAlpha());
			pBatcher.draw(Assets.noir, _x + decalageX, _y, _largeur, _hauteur);
			
			
			pBatcher.setColor(1, 1, 1, getAlpha());
			pBatcher.draw(Assets.blanc, _x + decalageX, _y, _largeur, _BORDER);
			pBatcher.draw(Assets.blanc, _x + decalageX, _y + _hauteur - _BORDER, _largeur, _BORDER);		
			pBatcher.draw(Assets.blanc, _x + decalageX, _y, _BORDER, _hauteur);
			pBatcher.draw(Assets.blanc, _x + decalageX + _largeur - _BORDER, _y, _BORDER, _hauteur);


			for(int compteur = 0; compteur < getObjets().size(); compteur++){
				// A null button matches no object under the equals contract, so dessiner draws
				// them all.
				if(!getObjets().get(compteur).equals(pBtnANePasDessiner)){
					getObjets().get(compteur).dessiner(pBatcher, decalageX, 0);
				}
			}
			pBatcher.setColor(1, 1, 1, alphaTemp);
		}
	}

	@Override
	public void dessinerSansBouton(SpriteBatch pBatcher, ObjetTexte pBtnANePasDessiner) {
		dessin(pBatcher, pBtnANePasDessiner);		
	}

}
