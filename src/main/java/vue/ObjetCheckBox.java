package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import utilitaires.Res;

/**
 * Objet checkbox.
 */
public class ObjetCheckBox extends Objet {
	
	// Donnees membre
	private String _code;
	/**
	 * _imgOn and _imgOff are built with identical position and size, so either one serves for hit
	 * testing.
	 */
	private boolean _checked;
	private ObjetAnime _imgOn;
	private ObjetAnime _imgOff;
	private ObjetTexte _txtTitre;
	public boolean visible = true;
	
	// Constructeur
	/**
	 * ObjetCheckbox.
	 * @param pCode Code pour notifier les observers.
	 * @param pChecked Checked?
	 * @param pPath1 La premiere image.
	 * @param pPath2 La seconde image.
	 * @param pX La position x.
	 * @param pY La position y.
	 * @param pLargeur La largeur de l'image.
	 * @param pHauteur La hauteur de l'image.
	 * @param pXDecoupage1 Debut du decoupage x de l'image 1.
	 * @param pYDecoupage1 Debut du decoupage y de l'image 1.
	 * @param pXDecoupage2 Debut du decoupage x de l'image 2.
	 * @param pYDecoupage2 Debut du decoupage y de l'image 2.
	 * @param pTitre Le texte des options.
	 */
	public ObjetCheckBox(String pCode, Boolean pChecked, String pPath1, String pPath2, int pX, int pY, int pLargeur, int pHauteur, int pXDecoupage1, int pYDecoupage1, int pXDecoupage2, int pYDecoupage2, String pTitre) {
		_code = pCode;
		_checked = pChecked;
		_imgOn = new ObjetAnime(pPath1, pX, pY, pLargeur, pHauteur, pXDecoupage1, pYDecoupage1, pLargeur, pHauteur);
		_imgOff = new ObjetAnime(pPath2, pX, pY, pLargeur, pHauteur, pXDecoupage2, pYDecoupage2, pLargeur, pHauteur);
		// Title sits 20 to the right of the box and 55 higher, using the unscaled values given to
		// this constructor.
		_txtTitre = new ObjetTexte(pX + pLargeur + 20, pY + 55, pTitre, EnumAllignement.GAUCHE, EnumFont.DEFAULT,12, 12, 25,15);
		// Line spacing depends on Res.estP(): 0.6 when it is true, 1.2 otherwise.
		if (Res.estP()) {
			_txtTitre.setInterligne(0.6f);
		} else {
			_txtTitre.setInterligne(1.2f);
		}
		_txtTitre.setLargeurMax(550);
		this.notifyObservers("WAKE_UP");
		this.setChanged();
	}
	
	// Gestion graphique
	/**
	 * Methode de l'interface somatique.
	 * @param pBatcher SpriteBatch pour dessiner. 
	 */
	@Override
	public void dessiner(SpriteBatch pBatcher) {
		// When hidden, both drawing and input are skipped.
		if(visible) {
			// On dessine l'image correspondant a l'etat coche ou non.
			if (_checked) {
				_imgOn.dessiner(pBatcher);
			} else {
				_imgOff.dessiner(pBatcher);
			}

			_txtTitre.dessiner(pBatcher);
		}
	}
	
	/**
	 * Methode de l'interface somatique.
	 * @param pBatcher SpriteBatch.
	 * @param pDecalageX Decalage X de l'image.
	 * @param pDecalageY Decalage Y de l'image.
	 */
	@Override
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {
		// Fait rien
	}
	
	/**
	 * Methode de l'interface somatique.
	 */
	@Override
	public void traduire() {
		_txtTitre.traduire();
	}
	
	// Gestion de l'input
	/**
	 * Handle de l'input.
	 * @param pX Position x de la souris sur l'ecran.
	 * @param pY Position y de la souris sur l'ecran.
	 */
	public void input(float pX, float pY) {
		// Logique
		if(visible) {
			// The title counts as a click target only when it has text; the box itself is tested
			// through _imgOn alone (see _checked).
			if((_txtTitre.enColision(pX, pY, true) && !_txtTitre.getTexte().equals("")) || _imgOn.enColision(pX, pY, true)) {
				// Flips the state; observers receive _code as the argument.
				_checked = !_checked;
				this.notifyObservers(_code);
 				this.setChanged();		
			}
		}
	}
	
	// Gestion des status  the Checkbox
	/**
	 * Set le checked.
	 * @param pEstChecked Vrai si le checkbox est check.
	 */
	public void setChecked(boolean pEstChecked) {
		_checked = pEstChecked;
	}
	
	/**
	 * Savoir si la checkbox est checked.
	 * @return Vrai, s'il est check.
	 */
	public boolean isChecked() {
		return _checked;
	}
	
	/**
	 * Set la position du checkbox
	 * @param pX Position x.
	 * @param pY Position y.
	 */
	public void setPosition(int pX, int pY) {
		// The title moves with the box, keeping its place beside it.
		_txtTitre.deplacerX(Res.cw(pX) - (int) _imgOn.getX());
		_txtTitre.setY(pY + 55);
		_imgOn.setX(pX);
		_imgOn.setY(pY);
		
		_imgOff.setX(pX);
		_imgOff.setY(pY);
	}

}
