/*
 * Shows a message as a dark rectangle with a text object drawn over it, both faded by one alpha
 * factor and drawn only while the visible flag is set. The position setters move the text along
 * with the box, and setMessage swaps the text code and picks the error or default font from a
 * flag.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

// Objet qui permet l'affichage de message.
public class ObjetMessage extends Objet {
	/**
	 * Backdrop opacity relative to the message, so with _alpha at 0.5 the backdrop is drawn at
	 * 0.45.
	 */
	private final float _ALPHA_FOND = 0.9f;

	private boolean _visible = false;
	/**
	 * Fade factor for both backdrop and text in dessiner, changed through setAlpha.
	 */
	private float _alpha = 1;
	private int _x;
	private int _y;
	private int _largeur;
	private int _hauteur;
	private ObjetTexte _message;

	public ObjetMessage(int pX, int pY, int pLargeur, int pHauteur) {
		_x = pX;
		_y = pY;

		_largeur = pLargeur;
		_hauteur = pHauteur;

		_message = new ObjetTexte(pX + 400, pY, "", EnumAllignement.CENTRE, EnumFont.ERREUR);
	}

	public ObjetMessage(int pX, int pY, int pLargeur, int pHauteur, ObjetTexte pMessage) {
		_x = pX;
		_y = pY;

		_largeur = pLargeur;
		_hauteur = pHauteur;

		_message = pMessage;
	}

	public void setObjetMessage(ObjetTexte pMessage) {
		_message = pMessage;
	}

	public void descendre(int pIncrement) {
		_y = _y - pIncrement;

		// Le texte descend toujours d'un pas fixe de 10.
		_message.setY((int) (_message.getY() - 10.0f));
	}

	// Getter / Setters
	public int getX() {
		return _x;
	}

	public int getY() {
		return _y;
	}

	public void setY(int pY) {
		_y = pY;
		// The text goes 50 above the box's new y, set directly rather than shifted by a delta as
		// in setX.
		_message.setY(pY + 50);
	}

	public void setX(int pX) {
		// Shifts the text by the box's delta to keep their gap, so moving x from 100 to 130 moves
		// text at 500 to 530.
		float decalage = pX - _x;
		_x = pX;
		_message.setX((int) (_message.getX() + decalage));
	}

	public void setMessage(String pMessageCode, boolean pErreur) {
		_message.setTexteCode(pMessageCode);

		if (pErreur) {
			_message.setFont(EnumFont.ERREUR);
		} else {
			_message.setFont(EnumFont.DEFAULT);
		}

	}

	public void setMessage(String pMessageCode, String pNom, boolean pErreur) {
		_message.setTexteCode(pMessageCode);
		_message.setSupplement(pNom);

		if (pErreur) {
			_message.setFont(EnumFont.ERREUR);
		} else {
			_message.setFont(EnumFont.DEFAULT);
		}
	}

	@Override
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {
	}

	@Override
	public void dessiner(SpriteBatch pBatcher) {
		if (_visible) {
			// Saves the batch alpha and restores it at the end, so later draws do not inherit this
			// message's transparency.
			float tempAlpha = pBatcher.getColor().a;
			pBatcher.setColor(1, 1, 1, _ALPHA_FOND * _alpha);
			pBatcher.draw(Assets.noir, _x, _y, _largeur, _hauteur);
			pBatcher.setColor(1, 1, 1, _alpha);
			// Text is drawn after the backdrop so it sits on top of it.
			_message.dessiner(pBatcher);
			pBatcher.setColor(1, 1, 1, tempAlpha);
		}
	}

	public void montrer() {
		_visible = true;
	}

	public void cacher() {
		_visible = false;
	}

	public boolean estVisible() {
		return _visible;
	}

	public void setAlpha(float pAlpha) {
		_alpha = pAlpha;
	}

	@Override
	public void traduire() {
		_message.traduire();
	}
}
