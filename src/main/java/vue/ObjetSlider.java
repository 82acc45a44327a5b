/*
 * Horizontal slider with a title, a description, "-" and "+" labels, a track and a 32-pixel
 * selector image. The first constructor gives a continuous slider between _min and _max on an
 * inverted scale; the second gives a discrete slider that snaps to fixed values, with tick marks
 * and one description per value, and every method picks its mode by whether _values is null.
 * Callers call touche after an enColision hit, feed drag positions to isTouched, and call unTouche
 * on release; setValue and getValue convert between a value and the selector's x. The touched flag
 * also brightens the track.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.alnevel.superjumper.Assets;

import utilitaires.Res;

public class ObjetSlider extends Objet {
    private final int _EPAISSEUR = 3;
    private final int _HAUTEUR_COCHE = Res.ch(18);
    private final int _LARGEUR_COCHE = 4;
    /**
     * Widens the horizontal hit box by this amount on each side of the track.
     */
    private final int _PADDINGX_INPUT = Res.ch(41);
    
    private boolean _estTouche = false;
    private int _largeur;
    private int _y;
    private int _x;
    private ObjetTexte _txtTitre;
    private ObjetTexte _txtDescription;
    private ObjetTexte _diminuer;
    private ObjetTexte _augmenter;
    private ObjetAnime _selector;
    private float _min;
    private float _max;
    private float[] _values;
    private String[] _descriptions;
    private int[] _valuePositions;

    
    public ObjetSlider(String pTitre, int pLargeur, int pX, int pY, float pMin, float pMax) {
        _largeur = Res.cw(pLargeur);
        _y = Res.ch(pY);
        _x = Res.cw(pX);
        // Labels take unscaled coordinates offset from pX and pY, while the track's _x and _y are
        // scaled by Res.
        _txtTitre = new ObjetTexte(pX, pY  + 50, pTitre, EnumAllignement.GAUCHE);
        _txtDescription = new ObjetTexte(pX + pLargeur + 10, pY  + 50, "", EnumAllignement.DROITE);
        _diminuer = new ObjetTexte(pX - 22, pY  + 25, "-", EnumAllignement.GAUCHE);
        _augmenter = new ObjetTexte(pX + pLargeur + 10, pY  + 25, "+", EnumAllignement.GAUCHE);

        // The selector starts at the middle of the track, 14 units below it.
        _selector = new ObjetAnime("data" + Res.getStringPetit() + "/SliderSelector.png", pLargeur/2 + pX, pY-14, 32, 32, 0, 0, 32, 32);
        _min = pMin;
        _max = pMax;
    }

    public ObjetSlider(String pTitre, int pLargeur, int pX, int pY, float[] pValues, String[] pDescriptions) {
        _largeur = Res.cw(pLargeur);
        _y = Res.ch(pY);
        _x = Res.cw(pX);
        _txtTitre = new ObjetTexte(pX, pY + 50, pTitre, EnumAllignement.GAUCHE);
        _txtDescription = new ObjetTexte(pX + pLargeur + 10, pY + 50, "", EnumAllignement.DROITE);
        _diminuer = new ObjetTexte(pX - 22, pY + 25, "-", EnumAllignement.GAUCHE);
        _augmenter = new ObjetTexte(pX + pLargeur + 10, pY + 25, "+", EnumAllignement.GAUCHE);

        _selector = new ObjetAnime("data" + Res.getStringPetit() + "/SliderSelector.png", pLargeur / 2 + pX, pY - 14,
                32, 32, 0, 0, 32, 32);
        _values = pValues;
        _descriptions = pDescriptions;
        _valuePositions = new int[pValues.length];
        for (int compteur = 0; compteur < pValues.length; compteur++) {
            // Ticks are spaced by integer division of the width by count minus one, so at least
            // two values are needed; a width of 310 with 4 values gives a step of 103 and ticks at
            // x, x+103, x+206 and x+309.
            _valuePositions[compteur] = _x + (_largeur / (pValues.length - 1)) * compteur;
        }
    }

    @Override
    public void dessiner(SpriteBatch pBatcher) {
        _txtTitre.dessiner(pBatcher);
        _txtDescription.dessiner(pBatcher);
        _diminuer.dessiner(pBatcher);
        _augmenter.dessiner(pBatcher);

        float alphaBar = 0.45f;

        if (_estTouche)
            alphaBar = 0.95f;

        // The tint set here applies to the track and the ticks; it is reset to opaque before the
        // selector is drawn.
        pBatcher.setColor(1.0f, 1.0f, 1.0f, alphaBar);
        pBatcher.draw(Assets.blanc, _x, _y, _largeur, _EPAISSEUR);

        if (_valuePositions != null) {
            for (int compteur=0; compteur < _valuePositions.length; compteur++) {
                pBatcher.draw(Assets.blanc, _valuePositions[compteur], _y - 8, _LARGEUR_COCHE,
                        _HAUTEUR_COCHE);
            }
        }
        pBatcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        _selector.dessiner(pBatcher);

    }

    /**
     * Ignored unless touche was called. In discrete mode the selector snaps to the tick nearest x,
     * and on a tie the earlier tick wins because the comparison is strict.
     */
    public void isTouched(float x, float y) {
        if (_estTouche) {
            if (_values != null) {
                int indexPlusProche = -1;
                int distanceMin = Integer.MAX_VALUE;
                for (int compteur = 0; compteur < _valuePositions.length; compteur++) {
                    int distance = (int) Math.abs(_valuePositions[compteur] - x);
                    if (distance < distanceMin) {
                        distanceMin = distance;
                        indexPlusProche = compteur;
                    }
                }
                this.setValue(_values[indexPlusProche]);
                _txtDescription.setTexteCode(_descriptions[indexPlusProche]);

            } else {
                // Continuous mode clamps x to the track ends, then centres the 32-wide selector on
                // it.
                if (x > _x + _largeur) {
                    x = _x + _largeur;
                } else if (x < _x) {
                    x = _x;
                }
                this.placerSelecteur((int) (x) - 16);
            }
        }

    }

    public void touche() {
        _estTouche = true;
    }

    public void unTouche() {
        _estTouche = false;
    }

    public boolean enColision(float pX, float pY, boolean pIsInverted) {
        // The rectangle's y is offset by its height, so a point is accepted for y from _y -
        // Res.ch(20) to _y + Res.ch(40); when not inverted, pY is first flipped as
        // MillesBornes.HEIGHT - pY.
        Rectangle bounds = new Rectangle(_x - _PADDINGX_INPUT, _y + Res.ch(40), _largeur + _PADDINGX_INPUT * 2, Res.ch(60));
        if (pIsInverted)
            return bounds.contains(pX, pY + bounds.height);
        else {
            return bounds.contains(pX, MillesBornes.HEIGHT - pY + bounds.height);
        }
    }

    public void setValue(float pValue) {
        if (_values != null) {
            // Matching uses exact float equality, and the last equal entry wins; a value not in
            // _values leaves the selector and description unchanged.
            int index = -1;
            for (int compteur = 0; compteur < _values.length; compteur++) {
                if (_values[compteur] == pValue) {
                    index = compteur;
                }
            }
            if (index != -1) {
                placerSelecteur(_valuePositions[index] - 14);
                _txtDescription.setTexteCode(_descriptions[index]);
            }

        } else {
            // With _min 0, _max 10, _largeur 200 and _x 100, the value 10 maps to 200, is inverted
            // to 0 and ends at x 100; values outside the range are clamped to the track ends.
            float total = _max - _min;
            // Échelle inversée : _min à droite, _max à gauche
            int xValue = (int) ((pValue - _min) * _largeur / total);
            xValue = _largeur - xValue;
            xValue = xValue + _x;
            if (xValue > _x + _largeur) {
                xValue = _x + _largeur;
            } else if (xValue < _x) {
                xValue = _x;
            }
            // Centred on the value, as isTouched places it.
            this.placerSelecteur(xValue - 16);
        }
    }

    private void placerSelecteur(int pValueX) {
        if (Res.estP()) {
            // In Res.estP mode, the x passed in is further scaled by 1 + Res.getRw() before being
            // applied.
            _selector.setX((int) (pValueX * (1 + Res.getRw())));
        } else {
            _selector.setX(pValueX);
        }
    }

    public float getValue() {
        if (_values != null) {
            // Finds the tick nearest to the selector's x; a discrete setValue leaves the selector
            // 14 units left of its tick.
            int indexPlusProche = -1;
            int distanceMin = 1000;
            for (int compteur = 0; compteur < _valuePositions.length; compteur++) {
                int distance = (int) Math.abs(_valuePositions[compteur] - _selector.getX());
                if (distance < distanceMin) {
                    distanceMin = distance;
                    indexPlusProche = compteur;
                }
            }
            return _values[indexPlusProche];
        } else {
            float total = _max - _min;
            // Inverse of setValue: a selector centred at 250 with _x 100 gives 200 - 150 = 50, and
            // 50 * 10 / 200 + 0 = 2.5.
            float xSelector = _largeur - (_selector.getX() + 16 - _x);
            return ((xSelector * total) / _largeur) + _min;
        }
    }

    @Override
    public void traduire() {
       // Only the title and the description are re-translated; the "-" and "+" labels are left as
       // they are.
       _txtTitre.traduire();
       _txtDescription.traduire();       
    }

    @Override
    public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {

    }
}
