/*
 * Draws a tutorial step that darkens the whole 800 by 480 screen except one rectangle. It frames
 * that rectangle with a one-pixel white border, then draws the step's objects.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import vue.Objet;
import vue.ObjetTexte;

public class TutorialEtapeSemi extends TutorialEtape{
	
	private final int _BORDER = 1;
	int _x;
	int _y;
	int _largeur;
	int _hauteur;
	
	public TutorialEtapeSemi(int pX, int pY, int pLargeur, int pHauteur){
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
			float alphaTemp = pBatcher.getColor().a;
			pBatcher.setColor(1, 1, 1, _ALPHA_FOND * getAlpha());
			// Four strips cover everything outside the hole: y below it, y past its far edge, then
			// left and right. Example: x 100, y 50, width 200 and height 100 give 800x50 from y 0,
			// 800x330 from y 150, 100x100 at the left and 500x100 from x 300.
			pBatcher.draw(Assets.noir, 0, 0, 800, _y);
			pBatcher.draw(Assets.noir, 0, _y + _hauteur, 800, 480 - _y - _hauteur);
			pBatcher.draw(Assets.noir, 0, _y, _x, _hauteur);
			pBatcher.draw(Assets.noir, _x + _largeur, _y, 800 - _x - _largeur, _hauteur);
			
			pBatcher.setColor(1, 1, 1, getAlpha());
			pBatcher.draw(Assets.blanc, _x, _y, _largeur, _BORDER);
			pBatcher.draw(Assets.blanc, _x, _y + _hauteur - _BORDER, _largeur, _BORDER);		
			pBatcher.draw(Assets.blanc, _x, _y, _BORDER, _hauteur);
			pBatcher.draw(Assets.blanc, _x + _largeur - _BORDER, _y, _BORDER, _hauteur);


			for(int compteur = 0; compteur < getObjets().size(); compteur++){
				if(!getObjets().get(compteur).equals(pBtnANePasDessiner)){
					getObjets().get(compteur).dessiner(pBatcher);
				}
			}
			// Puts back the batch alpha read at the start.
			pBatcher.setColor(1, 1, 1, alphaTemp);
		}
	}
	
	@Override
	public void dessinerSansBouton(SpriteBatch pBatcher, ObjetTexte pBtnANePasDessiner) {
		dessin(pBatcher, pBtnANePasDessiner);	
	}	

}
