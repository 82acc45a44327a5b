/*
 * Draws a static help panel: a translucent black box with a white border, a title, three
 * right-aligned row labels, two left-aligned notes and rows of card images. The bottom row also
 * shows one extra image. Positions are base world coordinates scaled with Res.cw and Res.ch. The
 * panel spans x 825 to 1575 and y -400 to -20, centred on x 1200, which is the x that
 * MainMenuCameraPlay targets when moving to the help screen. traduire forwards to every text
 * object.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import utilitaires.Res;

public class ObjetAide extends Objet
{
	/**
	 * Background alpha; the batch's own alpha is restored after the box is drawn.
	 */
	private final float _ALPHA_FOND = .9f;

	private final int _BORDER = 3;
	
	private final int _X = 825;
	private final int _Y = -400;
	private final int _LARGEUR = 750;
	private final int _HAUTEUR = 380;

	/**
	 * Card columns 68 units apart, starting at 1030.
	 */
	private final int _C1 = 1030;
	private final int _C2 = 1098;
	private final int _C3 = 1166;
	private final int _C4 = 1234;
	private final int _C5 = 1302;
	
	/**
	 * Right edge for the row labels, 20 units left of the first card column.
	 */
	private final int _C0 = 1010;
	
	/**
	 * _C6 places the extra bottom-row image; _C7 is the left edge of the two notes.
	 */
	private final int _C6 = 1370;
	private final int _C7 = 1420;
	
	/**
	 * Row baselines 90 units apart; labels sit 50 units above their row and notes 10 units above.
	 */
	private final int _L1 = -180;
	private final int _L2 = -270;
	private final int _L3 = -360;
	
	private ObjetAnime _fond;
	
	private ObjetTexte _titre;
	private ObjetTexte _hazard;
	private ObjetTexte _remedy;
	private ObjetTexte _safety;
	
	private ObjetTexte _corrige;
	private ObjetTexte _immunise;
	
	public ObjetAide()
	{
		_fond = new ObjetAnime("data/noir.png", _X, _Y, _LARGEUR, _HAUTEUR, 0, 0, 1, 1);

		// y -20 is the panel's top edge (-400 + 380).
		_titre = new ObjetTexte(1200, -20, "Aide", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);

		_hazard = new ObjetTexte(_C0, _L1 + 50, "Hazards", EnumAllignement.DROITE, EnumFont.DEFAULT);
		_remedy = new ObjetTexte(_C0, _L2 + 50, "Remedies", EnumAllignement.DROITE, EnumFont.DEFAULT);
		_safety = new ObjetTexte(_C0, _L3 + 50, "Safeties", EnumAllignement.DROITE, EnumFont.DEFAULT);

		_corrige = new ObjetTexte(_C7, _L1 + 10, "Corrige", EnumAllignement.GAUCHE, EnumFont.DEFAULT);
		_immunise = new ObjetTexte(_C7, _L2 + 10, "Immunise", EnumAllignement.GAUCHE, EnumFont.DEFAULT);
		// Wraps the second note at 150 units with an interline of 1.
		_immunise.setLargeurMax(150);
		_immunise.setInterligne(1);
	}

	@Override
	public void dessiner(SpriteBatch pBatcher)
	{
		final float alphaTemp = pBatcher.getColor().a;
		
		pBatcher.setColor(1, 1, 1, _ALPHA_FOND);
		
		_fond.dessiner(pBatcher, 0, 0);

		pBatcher.setColor(1, 1, 1, alphaTemp);
		
		// The border thickness stays _BORDER pixels, unscaled. The top and right lines are inset
		// by it so they stay inside the panel.
		pBatcher.draw(Assets.blanc, Res.cw(_X), Res.ch(_Y), Res.cw(_LARGEUR), _BORDER);
		pBatcher.draw(Assets.blanc, Res.cw(_X), Res.ch(_Y + _HAUTEUR - _BORDER), Res.cw(_LARGEUR), _BORDER);
		pBatcher.draw(Assets.blanc, Res.cw(_X), Res.ch(_Y), _BORDER, Res.ch(_HAUTEUR));		
		pBatcher.draw(Assets.blanc, Res.cw(_X + _LARGEUR - _BORDER), Res.ch(_Y), _BORDER, Res.ch(_HAUTEUR));
		
		_titre.dessiner(pBatcher);
		
		_hazard.dessiner(pBatcher);
		_remedy.dessiner(pBatcher);
		_safety.dessiner(pBatcher);
		
		_corrige.dessiner(pBatcher);
		_immunise.dessiner(pBatcher);
		
		// Top row: five card images across columns _C1 to _C5.
		pBatcher.draw(Assets.cD7, Res.cw(_C1), Res.ch(_L1));
		pBatcher.draw(Assets.cD9, Res.cw(_C2), Res.ch(_L1));
		pBatcher.draw(Assets.cD11, Res.cw(_C3), Res.ch(_L1));
		pBatcher.draw(Assets.cD5, Res.cw(_C4), Res.ch(_L1));
		pBatcher.draw(Assets.cD14, Res.cw(_C5), Res.ch(_L1));
		
		pBatcher.draw(Assets.cD8, Res.cw(_C1), Res.ch(_L2));
		pBatcher.draw(Assets.cD10, Res.cw(_C2), Res.ch(_L2));
		pBatcher.draw(Assets.cD12, Res.cw(_C3), Res.ch(_L2));
		pBatcher.draw(Assets.cD6, Res.cw(_C4), Res.ch(_L2));
		pBatcher.draw(Assets.cD13, Res.cw(_C5), Res.ch(_L2));
		
		// Bottom row: three cards, then a fourth shifted 35 units right of _C4.
		pBatcher.draw(Assets.cD15, Res.cw(_C1), Res.ch(_L3));
		pBatcher.draw(Assets.cD16, Res.cw(_C2), Res.ch(_L3));
		pBatcher.draw(Assets.cD17, Res.cw(_C3), Res.ch(_L3));
		pBatcher.draw(Assets.cD18, Res.cw(_C4 + 35), Res.ch(_L3));
		
		// Drawn on the bottom row at _C6, right of the card columns.
		pBatcher.draw(Assets.hierarchie, Res.cw(_C6), Res.ch(_L3));
	}

	@Override
	public void traduire()
	{
		_titre.traduire();
		
		_hazard.traduire();
		_remedy.traduire();
		_safety.traduire();
		
		_corrige.traduire();
		_immunise.traduire();
	}
	
	public void input(float pX, float pY)
	{
		
	}

	@Override
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY)
	{
	}
}
