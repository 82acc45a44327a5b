/*
 * Draws a language drop-down: a closed header showing the current language name over its
 * background image and, when open, a translucent panel below it with one row per language framed
 * by white lines. input toggles the panel on header taps, and while it is open maps a tap inside
 * the panel to a row index, stores it and pushes it to the shared Options instance, returning true
 * only in that case. The visibility flag gates both drawing and input, and fermer closes the panel
 * from outside.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import modele.CustomPoint;
import modele.Options;

import utilitaires.Res;

public class ObjetSelectionLangue extends Objet {
    private final int _BORDER = 1;
    private final int _NB_LANGAGES = 2;
    private final int _PADDING = 4;
    private final int _LARGEUR = Res.ch(50);
    private final int _HAUTEUR = Res.ch(50);
    private final int _LARGEUR_SELECTION = Res.ch(300);
    private final int _HAUTEUR_SELECTION_CHAQUE = Res.ch(70);
    
    private boolean _estOuvert;
    private boolean _estVisible = true;
    private CustomPoint _position;
    private int _indexLangageCourant;
    private ObjetAnime _fond;

    public ObjetSelectionLangue(int pX, int pY, int pIndexLangage) {
        // The hit-test position is scaled by Res.cw/Res.ch, while the background image receives
        // the raw pX and pY.
        _position = new CustomPoint(Res.cw(pX), Res.ch(pY));
        _indexLangageCourant = pIndexLangage;
        _fond = new ObjetAnime("data" + Res.getStringPetit() + "/ddlLangues.png", pX, pY, 300, 50,0,0,300,50);
    }
    @Override
    public void dessiner(SpriteBatch pBatcher) {
        if (!_estVisible) {
            return;
        }
        // Centring estimates text width as character count times decalageLettre, so these offsets
        // must match the font size used in each Res.estP mode.
        int decalageLettre = 16;
		int decalageYItem = 17;

        if (Res.estP()) {
			decalageLettre = 11;
			decalageYItem = 24;
		}

        _fond.dessiner(pBatcher);
        String langName = getLanguageName(_indexLangageCourant);
        // The name is centred in the span right of the _LARGEUR strip; with decalageLettre 16,
        // "English" (7 characters) is shifted left of that centre by 7 * 16 / 2 = 56.
        Assets.font.draw(pBatcher,langName,(_position.x + _LARGEUR + ((_LARGEUR_SELECTION - _LARGEUR) / 2)) - ((langName.length() * decalageLettre) / 2) ,_position.y + 45);

        if (_estOuvert) {
            // The panel has one row per language.
            int hauteur = _HAUTEUR_SELECTION_CHAQUE * _NB_LANGAGES;
            // The current alpha is saved and restored so that only the backdrop is drawn at 0.95
            // and later draws keep their own transparency.
            float alphaTemp = pBatcher.getColor().a;
            pBatcher.setColor(1.0f, 1.0f, 1.0f, 0.95f);
            pBatcher.draw(Assets.noir, _position.x, _position.y - hauteur, _LARGEUR_SELECTION, hauteur);
            pBatcher.setColor(1.0f, 1.0f, 1.0f, alphaTemp);
            for (int compteur = 0; compteur < _NB_LANGAGES; compteur++) {
                Assets.font.draw(pBatcher, getLanguageName(compteur),
                        (_position.x + (_LARGEUR_SELECTION/ 2)) - ((getLanguageName(compteur).length() * decalageLettre) / 2),
                        _position.y - (_HAUTEUR_SELECTION_CHAQUE * compteur) - (_HAUTEUR_SELECTION_CHAQUE / 2) + decalageYItem);    
            }
            // These three strips draw the bottom, left and right edges of the open panel.
            pBatcher.draw(Assets.blanc, _position.x, _position.y - (_HAUTEUR_SELECTION_CHAQUE * _NB_LANGAGES), _LARGEUR_SELECTION, _BORDER);
            pBatcher.draw(Assets.blanc, _position.x, _position.y - (_HAUTEUR_SELECTION_CHAQUE * _NB_LANGAGES), _BORDER, _HAUTEUR_SELECTION_CHAQUE * _NB_LANGAGES);
            pBatcher.draw(Assets.blanc, _position.x + _LARGEUR_SELECTION - _BORDER, _position.y - (_HAUTEUR_SELECTION_CHAQUE * _NB_LANGAGES), _BORDER, _HAUTEUR_SELECTION_CHAQUE * _NB_LANGAGES);
        }


    }

    private String getLanguageName(int pIndex) {
        if (pIndex == 0)
            return "English";
        else if (pIndex == 1)
            return "Français";
        else
            return "English";
    }

    public boolean input(float x, float y) {
        boolean aChange = false;
        if (!_estVisible) {
            return aChange;
        }

        // A tap that misses the header while the panel is open is tested against the rows; a hit
        // closes the panel, selects that language and returns at once.
        if ((!enColisionLangueCourante(x, y)) && _estOuvert) {
            int indexSelection = enColisionLangues(x, y);
            if (indexSelection > -1) {
                _estOuvert = !_estOuvert;
                System.out.println("indexLangue : " + indexSelection);
                _indexLangageCourant = indexSelection;
                if (_indexLangageCourant != -1) {
                    Options.getInstance().setLanguage(_indexLangageCourant);
                    aChange = true;
                }

                return aChange;
            }
        }
        // Any other tap on the header toggles the panel, and a tap elsewhere while it is open
        // closes it; when closed, taps off the header change nothing.
        if (enColisionLangueCourante(x, y) || _estOuvert)
            _estOuvert = !_estOuvert;

        return aChange;

    }

    /**
     * Returns the row under the point, or -1 outside the area spanning from the header top down to
     * the bottom of the last row.
     */
    private int enColisionLangues(float x, float y) {
        if (y > _position.y + _HAUTEUR || y < _position.y - _HAUTEUR_SELECTION_CHAQUE * _NB_LANGAGES
                || x > _position.x + _LARGEUR_SELECTION || x < _position.x)
            return -1;

        // Rows are counted down from _position.y; with a row height of 70, y = _position.y - 100
        // gives 1.42, truncated to row 1.
        int index = (int) ((_position.y - y) / _HAUTEUR_SELECTION_CHAQUE);
        // A point exactly on the panel's bottom edge yields index _NB_LANGAGES, which is mapped to
        // -1.
        if (index >= _NB_LANGAGES)
            index = -1;

        return index;
    }

    /**
     * The header hit box uses the full panel width and extends _HAUTEUR above _position.y, with
     * inclusive edges.
     */
    private boolean enColisionLangueCourante(float x, float y) {
        return x >= _position.x && x <= _position.x + _LARGEUR_SELECTION && y >= _position.y
                && y <= _position.y + _HAUTEUR;
    }

    @Override
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {

	}

	@Override
	public void traduire() {

    }
    
    public int getIndexLangue() {
        return _indexLangageCourant;
    }
    
    public void fermer() {
        _estOuvert = false;
    }

    public boolean estVisible() {
        return _estVisible;
    }

    public void setVisible(boolean pEstVisible) {
        _estVisible = pEstVisible;
    }

}
