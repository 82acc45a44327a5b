/*
 * Step that draws nothing in either draw method; it carries only the flags and the fade level.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import vue.ObjetTexte;

public class TutorialEtapeVide extends TutorialEtape{

	@Override
	public void dessiner(SpriteBatch pBatcher) {}
	
	@Override
	public void dessinerSansBouton(SpriteBatch pBatcher, ObjetTexte pBtnANePasDessiner) {		
	}

}
