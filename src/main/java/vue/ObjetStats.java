/*
 * Draws a statistics screen with a fixed left panel of three category buttons and a right details
 * panel whose rows show values read from the Statistiques singleton. input turns a click on a
 * button into a category change through lancerDeplacement. That method switches at once when
 * screen animations are off; otherwise it stores _futurCategorie and starts a slide. update,
 * called once per frame, pushes _decalageY up to 500, swaps _categorie at the top, brings the
 * offset back to 0 and then plays a short bounce. dessiner applies _decalageY only to the details
 * panel, its title and its rows, while clicks are ignored until the bounce ends.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import modele.EnumStatsCat;
import modele.Options;
import modele.Statistiques;

/**
 * ObjetStats est la classe qui affiche les statistiques enregistrées dans l'objet stats.
 */
public class ObjetStats extends Objet{
	
	/**
	 * Target category of a running slide, or null when none is running. It is set by
	 * lancerDeplacement and cleared only when the bounce ends, so the button highlight follows it
	 * for the whole animation.
	 */
	private EnumStatsCat _futurCategorie;
	
	/**
	 * Variables de placements des éléments
	 */
	private final float _ALPHA_FOND = 0.9f;
	/**
	 * Thickness in pixels of the white outline drawn around the details panel and of the separator
	 * line.
	 */
	private final int _BORDER = 3;
	/**
	 * Bottom-left corner of the left panel; _X + _LARGEUR_PAN_SELECTION gives x = -500, where the
	 * vertical separator is drawn.
	 */
	private final int _X         = -800;
	private final int _Y         = -480;
	private final int _LARGEUR_PAN_SELECTION = 300; 
	private final int _LARGEUR_DETAILS       = 460; 
	private final int _HAUTEUR_DETAILS       = 380; 
	/**
	 * Before scrolling, the details panel spans x from -480 to -20 and y from -400 to -20.
	 */
	private final int _X_DETAILS             = -480; 
	private final int _Y_DETAILS             = -400; 
	/**
	 * Question labels are left-aligned from _COL_Q and answers are right-aligned on _COL_A, so
	 * each row reads across the panel.
	 */
	private final int _COL_Q  = -455;
	private final int _COL_A  = -45;
	private final int _LIN_0  = -10;
	/**
	 * Rows are 40 pixels apart, from -90 down to -330; every category starts again at _LIN_1
	 * because only one category is drawn at a time.
	 */
	private final int _LIN_1  = -90;
	private final int _LIN_2  = -130;
	private final int _LIN_3  = -170;
	private final int _LIN_4  = -210;
	private final int _LIN_5  = -250;
	private final int _LIN_6  = -290;
	private final int _LIN_7  = -330;
	
	/**
	 * Gestion du scrolling vers le haut et le bas
	 */
	private int _decalageY = 0;
	/**
	 * True while the panel is moving up toward _Y_CHANGE, false while it comes back down to
	 * _Y_INITIAL.
	 */
	private boolean _versHaut = true;
	private boolean _enDeplacement = false;
	/**
	 * Offset added or removed per update. Going up, 17 steps give 510, which is clamped to 500;
	 * going down, 17 steps give -10, which is clamped to 0.
	 */
	private final int _TICK_DECALAGE = 30;
	private final int _Y_INITIAL = 0;
	private final int _Y_CHANGE = 500;
	
	/**
	 * Gestion du rebondissement lors de l'arrivée du scrolling 
	 */
	private boolean _inRebound = false;
	/**
	 * Offsets added one per update after the slide. The running offset goes 4, 7, 10, 13, 15, 16,
	 * 16, 15, 13, 10, 7, 4, 0, so the 13 steps sum to zero and the panel ends where it started.
	 */
	private final int[] _tabRebound = {4, 3, 3, 3, 2, 1, 0, -1, -2, -3, -3, -3, -4};
	/**
	 * Next entry of _tabRebound to apply; it is reset to 0 each time a bounce starts.
	 */
	private int _indexRebound = 0;
	
	/**
	 * Variables d'état graphiques
	 */
	private EnumStatsCat _categorie = EnumStatsCat.NBPARTIES;
	
	/**
	 * Contenant gauche
	 */
	private ObjetAnime _fondSelection;
	
	/**
	 * Contenant droite
	 */
	private ObjetAnime _fondDetails;
	
	/**
	 * Textes flottants
	 */
	private ObjetTexte _lblCategories;
	private ObjetTexte _lblDetails;
	
	/**
	 * Boutons
	 */
	private ObjetTexte _btnCatNbPartie;
	private ObjetTexte _btnCatRatio;
	private ObjetTexte _btnCatBornes;
	
	/**
	 * Labels questions et réponses
	 */
	private ObjetTexte _lblNbPartiesTotalQ;
	private ObjetTexte _lblNbPartiesTotalA;
	private ObjetTexte _lblNbPartiesSingleQ;
	private ObjetTexte _lblNbPartiesSingleA;
	private ObjetTexte _lblNbPartiesMultiQ;
	private ObjetTexte _lblNbPartiesMultiA;
	private ObjetTexte _lblNbParties2PlayerQ;
	private ObjetTexte _lblNbParties2PlayerA;
	private ObjetTexte _lblNbParties3PlayerQ;
	private ObjetTexte _lblNbParties3PlayerA;
	private ObjetTexte _lblNbParties4PlayerQ;
	private ObjetTexte _lblNbParties4PlayerA;
	private ObjetTexte _lblNbParties6PlayerQ;
	private ObjetTexte _lblNbParties6PlayerA;
	private ObjetTexte _lblRatioGlobalQ;
	private ObjetTexte _lblRatioGlobalA;
	private ObjetTexte _lblRatioLvl0Q;
	private ObjetTexte _lblRatioLvl0A;
	private ObjetTexte _lblRatioLvl1Q;
	private ObjetTexte _lblRatioLvl1A;
	private ObjetTexte _lblRatioLvl2Q;
	private ObjetTexte _lblRatioLvl2A;
	private ObjetTexte _lblRatioLvl3Q;
	private ObjetTexte _lblRatioLvl3A;
	private ObjetTexte _lblBornesParcouruQ;
	private ObjetTexte _lblBornesParcouruA;
	private ObjetTexte _lblNbCoupFourreQ;
	private ObjetTexte _lblNbCoupFourreA;
	private ObjetTexte _lblNbShutOutQ;
	private ObjetTexte _lblNbShutOutA;
	private ObjetTexte _lblNbDelayedActionQ;
	private ObjetTexte _lblNbDelayedActionA;
	
	/**
	 * Constructeur de la classe ObjetStats. Créé puis place les composantes au bon endroit
	 */
	public ObjetStats()
	{
		// Left panel background, 300 by 480 from (-800, -480); it is never offset, so it stays put
		// during slides.
		_fondSelection = new ObjetAnime("data/noir.png", _X, _Y, _LARGEUR_PAN_SELECTION, 480, 0, 0, 1, 1);
		_fondDetails = new ObjetAnime("data/noir.png", _X_DETAILS, _Y_DETAILS, _LARGEUR_DETAILS, _HAUTEUR_DETAILS, 0, 0, 1, 1);
		// Titles are built with text keys and turned into display text by traduire.
		_lblCategories = new ObjetTexte(-650, 5, "Category", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
		_lblDetails = new ObjetTexte(-250, -20, "Details", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
		_btnCatNbPartie = new ObjetTexte(-785, -90, "CatNbParties", EnumAllignement.GAUCHE, EnumFont.DEFAULT, 8, 8, 14, 5);
		_btnCatRatio = new ObjetTexte(-785, -140, "CatRatio", EnumAllignement.GAUCHE, EnumFont.DEFAULT, 8, 8, 14, 5);
		_btnCatBornes = new ObjetTexte(-785, -190, "CatBornes", EnumAllignement.GAUCHE, EnumFont.DEFAULT, 8, 8, 14, 5);
		_lblNbPartiesTotalQ = new ObjetTexte(_COL_Q, _LIN_1, "Total", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		// Answer texts are read from Statistiques only here, so they show the values as they were
		// when this object was built.
		_lblNbPartiesTotalA = new ObjetTexte(_COL_A, _LIN_1, String.valueOf(Statistiques.getInstance().getNbPartiesTotal()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbPartiesSingleQ = new ObjetTexte(_COL_Q, _LIN_2, "NbSolo", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbPartiesSingleA = new ObjetTexte(_COL_A, _LIN_2, String.valueOf(Statistiques.getInstance().getNbPartiesTotalSingle()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbPartiesMultiQ = new ObjetTexte(_COL_Q, _LIN_3, "NbMulti", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbPartiesMultiA = new ObjetTexte(_COL_A, _LIN_3, String.valueOf(Statistiques.getInstance().getNbPartiesTotalMulti()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbParties2PlayerQ = new ObjetTexte(_COL_Q, _LIN_4, "NbP2", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbParties2PlayerA = new ObjetTexte(_COL_A, _LIN_4, String.valueOf(Statistiques.getInstance().getNbParties2P()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbParties3PlayerQ = new ObjetTexte(_COL_Q, _LIN_5, "NbP3", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbParties3PlayerA = new ObjetTexte(_COL_A, _LIN_5, String.valueOf(Statistiques.getInstance().getNbParties3P()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbParties4PlayerQ = new ObjetTexte(_COL_Q, _LIN_6, "NbP4", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbParties4PlayerA = new ObjetTexte(_COL_A, _LIN_6, String.valueOf(Statistiques.getInstance().getNbParties4P()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbParties6PlayerQ = new ObjetTexte(_COL_Q, _LIN_7, "NbP6", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbParties6PlayerA = new ObjetTexte(_COL_A, _LIN_7, String.valueOf(Statistiques.getInstance().getNbParties6P()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		// The ratio getters are passed directly as text, without String.valueOf, unlike the
		// counters.
		_lblRatioGlobalQ = new ObjetTexte(_COL_Q, _LIN_1, "RatioGlobal", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblRatioGlobalA = new ObjetTexte(_COL_A, _LIN_1, Statistiques.getInstance().getRatioGlobal(), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl0Q = new ObjetTexte(_COL_Q, _LIN_2, "RatioLvl0", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl0A = new ObjetTexte(_COL_A, _LIN_2, Statistiques.getInstance().getRatioLvl0(), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl1Q = new ObjetTexte(_COL_Q, _LIN_3, "RatioLvl1", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl1A = new ObjetTexte(_COL_A, _LIN_3, Statistiques.getInstance().getRatioLvl1(), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl2Q = new ObjetTexte(_COL_Q, _LIN_4, "RatioLvl2", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl2A = new ObjetTexte(_COL_A, _LIN_4, Statistiques.getInstance().getRatioLvl2(), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl3Q = new ObjetTexte(_COL_Q, _LIN_5, "RatioLvl3", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblRatioLvl3A = new ObjetTexte(_COL_A, _LIN_5, Statistiques.getInstance().getRatioLvl3(), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		// These rows reuse _LIN_1 to _LIN_4 as the other categories do; they never overlap on
		// screen because dessiner draws one category only.
		_lblBornesParcouruQ = new ObjetTexte(_COL_Q, _LIN_1, "NbBornes", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblBornesParcouruA = new ObjetTexte(_COL_A, _LIN_1, String.valueOf(Statistiques.getInstance().getNbBornesParcouruParHumain()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbCoupFourreQ = new ObjetTexte(_COL_Q, _LIN_2, "NbCoupFourre", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbCoupFourreA = new ObjetTexte(_COL_A, _LIN_2, String.valueOf(Statistiques.getInstance().getNbCoupFourreSinglePlayer()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbShutOutQ = new ObjetTexte(_COL_Q, _LIN_3, "NbShutOut", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbShutOutA = new ObjetTexte(_COL_A, _LIN_3, String.valueOf(Statistiques.getInstance().getNbShutOut()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
		_lblNbDelayedActionQ = new ObjetTexte(_COL_Q, _LIN_4, "NbDelayedAction", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		_lblNbDelayedActionA = new ObjetTexte(_COL_A, _LIN_4, String.valueOf(Statistiques.getInstance().getNbDelayedAction()), EnumAllignement.DROITE, EnumFont.DEFAULT_PETIT);
	}
	
	/**
	 * Surcharge de la fonction DESSINER, ne dessine rien
	 * @param pBatcher 
	 * 		Objet utilisé pour dessiner l'image.
	 * @param pDecalageX
	 * 		Distance à appliquer en X par rapport à la position initiale.
	 * @param pDecalageY 
	 * 		Distance à appliquer en Y par rapport à la position initiale.
	 */
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY)
	{
		
	}
	
	/**
	 * Fonction DESSINER surchargée
	 * @param pBatcher
	 * 		Objet utilisé pour dessiner l'image.
	 */
	public void dessiner(SpriteBatch pBatcher)
	{
		// The current alpha is saved so the translucent fill does not carry over to later draws.
		float alphaTemp = pBatcher.getColor().a;
		
		// Fond noir
		pBatcher.setColor(1, 1, 1, _ALPHA_FOND);
		// The left panel is drawn without offset, while the details panel below is shifted by
		// _decalageY.
		_fondSelection.dessiner(pBatcher);
		_fondDetails.dessiner(pBatcher, 0, _decalageY);
		// Only the saved alpha is restored; the red, green and blue channels are set to 1.
		pBatcher.setColor(1, 1, 1, alphaTemp);
		
		// Contour
		pBatcher.draw(Assets.blanc, _X_DETAILS,                       _decalageY + _Y_DETAILS,                  _LARGEUR_DETAILS, _BORDER);
		// Top edge of the outline, at -400 + 380 - 3 = -23 plus the offset, so it lies inside the
		// panel.
		pBatcher.draw(Assets.blanc, _X_DETAILS,                       _decalageY + _Y_DETAILS + _HAUTEUR_DETAILS - _BORDER, _LARGEUR_DETAILS, _BORDER);
		pBatcher.draw(Assets.blanc, _X_DETAILS,                       _decalageY + _Y_DETAILS,                    _BORDER, _HAUTEUR_DETAILS);
		// Right edge at -480 + 460 - 3 = -23; all four edges move with _decalageY.
		pBatcher.draw(Assets.blanc, _X_DETAILS + _LARGEUR_DETAILS        - _BORDER, _decalageY + _Y_DETAILS,                    _BORDER, _HAUTEUR_DETAILS);
		// Vertical separator at x = -500, full height 480, never offset.
		pBatcher.draw(Assets.blanc, _X + _LARGEUR_PAN_SELECTION,     _Y, _BORDER, 480);
		
		// Textes
		_lblCategories.dessiner(pBatcher);
		// The details title scrolls with the panel, while the category title stays fixed.
		_lblDetails.dessiner(pBatcher, 0, _decalageY);
		
		
		
		// The highlight uses the target category when one is set, so the clicked button lights up
		// at once while the panel still shows the old rows.
		EnumStatsCat catBtn = _categorie;
		if(_futurCategorie != null) {
			catBtn = _futurCategorie;
		}
		if(catBtn == EnumStatsCat.NBPARTIES)
		{
			// Highlight box under the button text: it starts at the text's y minus its height
			// minus 6 and is 5 pixels shorter than the text height.
			pBatcher.draw(Assets.blancSurbrillance, _btnCatNbPartie.getX(), _btnCatNbPartie.getY() - _btnCatNbPartie.getHauteur() - 6, _btnCatNbPartie.getLargeur(),  _btnCatNbPartie.getHauteur() - 5);
		}
		else if(catBtn == EnumStatsCat.RATIO)
		{
			pBatcher.draw(Assets.blancSurbrillance, _btnCatRatio.getX(), _btnCatRatio.getY() - _btnCatRatio.getHauteur() - 6, _btnCatRatio.getLargeur(),  _btnCatRatio.getHauteur() - 5);
		}
		else if(catBtn == EnumStatsCat.BORNES)
		{
			pBatcher.draw(Assets.blancSurbrillance, _btnCatBornes.getX(), _btnCatBornes.getY() - _btnCatBornes.getHauteur() - 6, _btnCatBornes.getLargeur(),  _btnCatBornes.getHauteur() - 5);
		}
		
		// Statistiques à afficher selon la catégorie choisi
		if(_categorie == EnumStatsCat.NBPARTIES)
		{
			// _categorie changes only at the top of the slide, so these rows switch while the
			// panel is shifted by 500.
			_lblNbPartiesTotalQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbPartiesTotalA.dessiner(pBatcher, 0, _decalageY);
			_lblNbPartiesSingleQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbPartiesSingleA.dessiner(pBatcher, 0, _decalageY);
			_lblNbPartiesMultiQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbPartiesMultiA.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties2PlayerQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties2PlayerA.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties3PlayerQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties3PlayerA.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties4PlayerQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties4PlayerA.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties6PlayerQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbParties6PlayerA.dessiner(pBatcher, 0, _decalageY);
		}
		else if(_categorie == EnumStatsCat.RATIO)
		{
			_lblRatioGlobalQ.dessiner(pBatcher, 0, _decalageY);
			_lblRatioGlobalA.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl0Q.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl0A.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl1Q.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl1A.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl2Q.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl2A.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl3Q.dessiner(pBatcher, 0, _decalageY);
			_lblRatioLvl3A.dessiner(pBatcher, 0, _decalageY);
		}
		else if(_categorie == EnumStatsCat.BORNES)
		{
			_lblBornesParcouruQ.dessiner(pBatcher, 0, _decalageY);
			_lblBornesParcouruA.dessiner(pBatcher, 0, _decalageY);
			_lblNbCoupFourreQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbCoupFourreA.dessiner(pBatcher, 0, _decalageY);
			_lblNbShutOutQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbShutOutA.dessiner(pBatcher, 0, _decalageY);
			_lblNbDelayedActionQ.dessiner(pBatcher, 0, _decalageY);
			_lblNbDelayedActionA.dessiner(pBatcher, 0, _decalageY);
		}
		
		// Buttons are drawn after the highlight so their text is not covered by it.
		_btnCatNbPartie.dessiner(pBatcher); 
		_btnCatRatio.dessiner(pBatcher); 
		_btnCatBornes.dessiner(pBatcher);
	}
	
	/**
	 * @see vue.Objet#traduire()
	 */
	public void traduire()
	{
		// Only titles, buttons and question labels are translated; answer labels hold values
		// rather than text keys.
		_lblCategories.traduire();
		_lblDetails.traduire();
		_btnCatNbPartie.traduire(); 
		_btnCatRatio.traduire(); 
		_btnCatBornes.traduire();
		_lblNbPartiesTotalQ.traduire();
		_lblNbPartiesSingleQ.traduire();
		_lblNbPartiesMultiQ.traduire();
		_lblNbParties2PlayerQ.traduire();
		_lblNbParties3PlayerQ.traduire();
		_lblNbParties4PlayerQ.traduire();
		_lblNbParties6PlayerQ.traduire();
		_lblRatioGlobalQ.traduire();
		_lblRatioLvl0Q.traduire();
		_lblRatioLvl1Q.traduire();
		_lblRatioLvl2Q.traduire();
		_lblRatioLvl3Q.traduire();
		_lblBornesParcouruQ.traduire();
		_lblNbCoupFourreQ.traduire();
		_lblNbShutOutQ.traduire();
		_lblNbDelayedActionQ.traduire();
	}
	
	/**
	 * Détecte si un clic de souris à été fait en X, Y
	 * @param pX Coordonnée X du clic.
	 * @param pY Coordonnée Y du clic.
	 */
	public void input(float pX, float pY)
	{
		// Clicks are ignored during the slide and the bounce, so _futurCategorie cannot change in
		// the middle of an animation.
		if(!_enDeplacement && !_inRebound) {
			// The buttons are tested in order and the first hit wins.
			if(_btnCatNbPartie.enColision(pX, pY, true)) {
				lancerDeplacement(EnumStatsCat.NBPARTIES);
			}
			else if(_btnCatRatio.enColision(pX, pY, true)) {
				lancerDeplacement(EnumStatsCat.RATIO);
			}
			else if(_btnCatBornes.enColision(pX, pY, true)) {
				lancerDeplacement(EnumStatsCat.BORNES);
			}
			
		}
	}
	
	/**
	 * Permet d'initialiser l'animation de déplacement
	 * @param pFuturCategorie Nouvelle catégorie sélectionné
	 */
	private void lancerDeplacement(EnumStatsCat pFuturCategorie) {
		// A click on the category already shown does nothing, and no animation starts.
		if(_categorie != pFuturCategorie) {
			// With screen animations off, the category changes in one step and _futurCategorie
			// stays null.
			if(Options.getInstance().animationEcranOn()) {
				_futurCategorie = pFuturCategorie;
				_enDeplacement = true;
				// Each new slide starts by moving up, whatever phase ended last.
				_versHaut = true;
			}
			else {
				_categorie = pFuturCategorie;
			}
		}
	}
	
	/**
	 * Permet de mettre à jour le scrolling et le rebondissement à la fin du scrolling (ease in out)
	 */
	public void update()
	{
		// Each call runs one phase only: the slide up, the slide down, or one bounce step; when
		// neither flag is set it does nothing.
		if(_enDeplacement)
		{
			if(_versHaut)
			{
				_decalageY += _TICK_DECALAGE;
				if(_decalageY >= _Y_CHANGE)
				{
					// The offset is clamped so that an overshoot such as 510 stops at 500.
					_decalageY = _Y_CHANGE;
					
					_versHaut = false;
					// The swap happens at full offset, so the new rows appear only as the panel
					// slides back down.
					_categorie = _futurCategorie;
				}
			}
			else
			{
				_decalageY -= _TICK_DECALAGE;
				if(_decalageY <= _Y_INITIAL)
				{
					// Clamping at 0 keeps the bounce, whose steps sum to zero, ending exactly at
					// the rest position.
					_decalageY = _Y_INITIAL;
					_enDeplacement = false;
					
					// The bounce starts on the next update, because the _inRebound branch is an
					// else of the slide branch.
					_inRebound = true;
					_indexRebound = 0;
				}	
			}
		}
		else if(_inRebound)
		{
			// The first step adds 4 and the thirteenth brings the offset back to 0.
			_decalageY += _tabRebound[_indexRebound];
			
			++_indexRebound;
			if(_indexRebound >= _tabRebound.length)
			{
				// _futurCategorie is cleared only here, so the highlight falls back to _categorie,
				// which is the same category by now, and clicks are accepted again.
				_futurCategorie = null;
				_inRebound = false;
			}
		}
	}

}
