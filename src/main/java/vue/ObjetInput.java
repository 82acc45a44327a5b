package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.alnevel.superjumper.Assets;

import utilitaires.InputTexte;
import utilitaires.Res;

/**
 * ObjetInput, permet de creer un input
 */
public class ObjetInput extends Objet {
	
	/**
	 * Width of the white border drawn around the black middle in dessiner.
	 */
	private final int _BORDER = 2;
	public boolean visible = true;
	private int _x;
	private int _y;
	private int _largeur;
	private int _hauteur;
	private ObjetTexte _objTexte;
	
	/**
	 * Constructeur d'un ObjetInput.
	 * @param pDefaultTexte Texte par defaut.
	 * @param pX Position X.
	 * @param pY Position Y.
	 * @param pLargeur Largeur en pixels de l'ObjetInput.
	 * @param pHauteur Hauteur en pixels de l'ObjetInput.
	 */
	public ObjetInput(String pDefaultTexte, int pX, int pY, int pLargeur, int pHauteur) {
		_x = Res.cw(pX);
		_y = Res.ch(pY);
		// Width and height both scale with Res.ch, like the y position.
		_largeur = Res.ch(pLargeur);
		_hauteur = Res.ch(pHauteur);
		// Vertical text offset: 40, or 60 when Res.estP(). setPosition repeats these values and
		// must stay in step.
		int decalageY = 40;
		
		if(Res.estP()) {
			decalageY = 60;
		}
		
		// ObjetTexte receives the unscaled coordinates, unlike _x and _y.
		_objTexte = new ObjetTexte(pX + 10, pY + decalageY, pDefaultTexte, EnumAllignement.GAUCHE, EnumFont.DEFAULT);
		
		_objTexte.setMaxTropPetitsPoints(true);
		// Text width stays 5 below the unscaled box width.
		_objTexte.setLargeurMax(pLargeur - 5);

	}
	
	/**
	 * Methode dessiner
	 * @param pBatcher SpriteBatch
	 */
	@Override
	public void dessiner(SpriteBatch pBatcher) {
		if(visible) {
			// Bordure
			pBatcher.draw(Assets.blanc, _x, _y, _largeur, _hauteur);
			
			// Milieu
			pBatcher.draw(Assets.noir, _x + _BORDER, _y + _BORDER, _largeur - 2 * _BORDER, _hauteur - 2 * _BORDER);
			
			// Texte
			_objTexte.dessiner(pBatcher);
		}
	}
	
	/**
	 * Handle de l'input.
	 * @param pX Position X sur l'ecran.
	 * @param pY Position Y sur l'ecran.
	 */
	public void input(float pX, float pY) {
		// Logique
		if(visible) {
			// Compared in scaled coordinates with no Y flip, unlike ObjetCheckBox, which passes
			// true to enColision.
			Rectangle rect = new Rectangle(_x, _y, _largeur, _hauteur);
			if (rect.contains(pX, pY)) {
				// Any click inside the box hands _objTexte to InputTexte.go.
				InputTexte.go(_objTexte);
 			}
		}
	}
	
	/**
	 * Get le texte entre a l'interieur du label
	 * @return le texte entree par l'utilisateur
	 */
	public String getText() {
		return _objTexte.getTexte();
	}
	
	/**
	 * Ceci est pour la redondance de l'interface Objet.
	 * @param pBatcher : SpriteBatch
	 * @param pDecalageX : Valeur de décalage selon l'axe X.
	 * @param pDecalageY : Valeur de decalage selon l'axe Y.
	 */
	@Override
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {
		// Fait rien
	}
	
	@Override
	public void traduire() {
		// Fait rien.
	}
	
	/**
	 * Set le texte (TraductionNonApplique!)
	 * @param pTexte Nouveau texte de l'ObjetInput.
	 */
	public void setText(String pTexte) {
		// Stored as is, with no translation step.
		_objTexte.setTexteCodeSansTraduire(pTexte);
	}
	
	/**
	 * Set la position de l'input
	 * @param pX Position x.
	 * @param pY Position y.
	 */
	public void setPosition(int pX, int pY) {
		_x = Res.cw(pX);
		_y = Res.ch(pY);
		
		// Same offsets as the constructor, applied to unscaled coordinates.
		_objTexte.setX(pX + 10);
		int decalageY = 40;
		
		if(Res.estP()) {
			decalageY = 60;
		}
		
		_objTexte.setY(pY + decalageY);
	}
	
}
