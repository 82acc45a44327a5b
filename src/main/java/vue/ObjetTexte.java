package vue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;

import modele.CustomPoint;

import utilitaires.Res;
import utilitaires.Traducteur;

/**
 * ObjetTexte est un objet qui s'occupe de l'affichage d'un texte. Il peut être utilisé comme bouton ou encore comme
 * affichage d'informations statiques
 */
public class ObjetTexte extends Objet {

    // Attributs
    private EnumAllignement _alignement;
    /**
     * _bounds is the drawing anchor and carries the bonusY shift from initialiser. _position keeps
     * the unshifted coordinates that getX and getY return. setX and setY write the same value into
     * both.
     */
    private Rectangle _bounds;
    private Vector2 _position;

    /**
     * _texte is always the translation of _textCode, except after setTexteCodeSansTraduire.
     * _supplement is appended after it, untranslated, every time the text is drawn or measured.
     */
    private String _texte = "";
    private String _textCode = "";
    /**
     * -1 means no width limit. Any value of zero or more switches dessiner to wrapping or
     * truncation.
     */
    private int _largeurMax = -1;
    private float _interLigne = 1;
    private String _supplement = "";
    private boolean _maxTropPetitsPoints = false;

    private int _paddingTop = 0;
    private int _paddingBottom = 0;
    private int _paddingLeft = 0;
    private int _paddingRight = 0;

    private EnumFont _fontType;

    /**
     * Constructeur standard de la classe, créé un texte avec la police par défaut.
     * @param pX Position en X. Positif et dans une perspective de télévision 800x480
     * @param pY Position en Y. Positif et dans une perspective de télévision 800x480
     * @param pTexteCode Texte a afficher
     * @param pAllignement Type d'allignement de l'objet (GAUCHE, CENTRE ou DROITE)
     */
    public ObjetTexte(float pX, float pY, String pTexteCode, EnumAllignement pAllignement) {
        // _fontType must be set before initialiser, because the bonusY shift computed there
        // depends on it.
        _fontType = EnumFont.DEFAULT;
        initialiser(pX, pY, pTexteCode, pAllignement);
    }

    /**
     * Constructeur standard de la classe, créé un texte avec la police spécifié.
     * @param pX Position en X. Positif et dans une perspective de télévision 800x480
     * @param pY Position en Y. Positif et dans une perspective de télévision 800x480
     * @param pTexteCode Texte a afficher
     * @param pAllignement Type d'allignement de l'objet (GAUCHE, CENTRE ou DROITE)
     * @param pEnumFont  Font utilisé pour afficher le texte
     */
    public ObjetTexte(float pX, float pY, String pTexteCode, EnumAllignement pAllignement, EnumFont pEnumFont) {
        _fontType = pEnumFont;
        initialiser(pX, pY, pTexteCode, pAllignement);
    }

    /**
     * Constructeur standard de la classe, créé un texte avec la police spécifié. Ajoute automatiquement un padding
     * pour le texte.
     * @param pX Position en X. Positif et dans une perspective de télévision 800x480
     * @param pY Position en Y. Positif et dans une perspective de télévision 800x480
     * @param pTexteCode Texte a afficher
     * @param pAllignement Type d'allignement de l'objet (GAUCHE, CENTRE ou DROITE)
     * @param pEnumFont  Font utilisé pour afficher le texte
     * @param pPadding Padding à ajouter au texte
     */
    public ObjetTexte(float pX, float pY, String pTexteCode, EnumAllignement pAllignement, EnumFont pEnumFont, int pPadding) {
        _fontType = pEnumFont;
        initialiser(pX, pY, pTexteCode, pAllignement);
        this.setPadding(pPadding);
    }

    /**
     * Constructeur standard de la classe, créé un texte avec la police spécifié. Ajoute automatiquement un padding
     * pour le texte.
     * @param pX Position en X. Positif et dans une perspective de télévision 800x480
     * @param pY Position en Y. Positif et dans une perspective de télévision 800x480
     * @param pTexteCode Texte a afficher
     * @param pAllignement Type d'allignement de l'objet (GAUCHE, CENTRE ou DROITE)
     * @param pEnumFont  Font utilisé pour afficher le texte
     * @param pPaddingLeft Padding a ajouter a la gauche du texte
     * @param pPaddingRight Padding a ajouter a la droite du texte
     * @param pPaddingBottom Padding a ajouter au bas du texte
     * @param pPaddingTop Padding a ajouter au haut du texte
     */
    public ObjetTexte(float pX, float pY, String pTexteCode, EnumAllignement pAllignement, EnumFont pEnumFont, int pPaddingLeft, int pPaddingRight, int pPaddingBottom, int pPaddingTop) {
        _fontType = pEnumFont;
        initialiser(pX, pY, pTexteCode, pAllignement);
        this.setPaddingLeft(pPaddingLeft);
        this.setPaddingRight(pPaddingRight);
        this.setPaddingBottom(pPaddingBottom);
        this.setPaddingTop(pPaddingTop);
    }

    /**
     * Permet d'initialiser le composant. Utiliser dans chaque constructeur, car tous on un débute commun
     * @param pX Position en X. Positif et dans une perspective de télévision 800x480
     * @param pY Position en Y. Positif et dans une perspective de télévision 800x480
     * @param pTexteCode Texte a afficher
     * @param pAllignement Type d'allignement de l'objet (GAUCHE, CENTRE ou DROITE)
     */
    private void initialiser(float pX, float pY, String pTexteCode, EnumAllignement pAllignement) {
        float x = Res.cwf(pX);
        float y = Res.chf(pY);

        _textCode = pTexteCode;
        // traduire must run before the width estimate below, since that estimate uses the
        // translated text length.
        this.traduire();

        _alignement = pAllignement;
        _position = new Vector2(x,y);

        // This is a rough box of 20 per character and 40 high. The methods shown here only read x
        // and y of this rectangle; widths and heights are measured from the font instead.
        int width = _texte.length()*20;
        int bonusY = 0;
        // The vertical shift applies only when Res.estP() is true. DEFAULT is moved by +15 and
        // DEFAULT_GRAND by -15; every other font gets no shift.
        if (Res.estP()) {
            if (_fontType == EnumFont.DEFAULT) bonusY = 15;
            else if (_fontType == EnumFont.DEFAULT_GRAND) bonusY = -15;
        }
        int height = 40;
        _bounds = new Rectangle(x, bonusY+y, width, height);
    }

    /**
     * Permet de définir le padding à ajouter à gauche de l'élément
     * @param pPadding Padding à ajouter
     */
    public void setPaddingLeft(int pPadding) {
        _paddingLeft = Res.ch(pPadding);
    }

    /**
     * Permet de définir le padding à ajouter en bas de l'élément
     * @param pPadding Padding à ajouter
     */
    public void setPaddingBottom(int pPadding) {
        _paddingBottom = Res.ch(pPadding);
    }

    /**
     * Permet de définir le padding à ajouter à droite de l'élément
     * @param pPadding Padding à ajouter
     */
    public void setPaddingRight(int pPadding) {
        _paddingRight = Res.ch(pPadding);
    }

    /**
     * Permet de définir le padding à ajouter en haut de l'élément
     * @param pPadding Padding à ajouter
     */
    public void setPaddingTop(int pPadding) {
        _paddingTop = Res.ch(pPadding);
    }

    /**
     * Permet d'ajouter un padding de façon uniforme à tous les côtés de l'objet
     * @param pPadding Padding à ajouter
     */
    public void setPadding(int pPadding) {
        _paddingLeft = Res.ch(pPadding);
        _paddingBottom = Res.ch(pPadding);
        _paddingTop = Res.ch(pPadding);
        _paddingRight = Res.ch(pPadding);
    }

    /**
     * Retourne le tetxe d'affiché par l'objet ObjetTexte.
     * @return Le String du texte, une fois traduit.
     */
    public String getTexte() {
        return _texte;
    }

    /**
     * retourne la font selon le type de police défini
     * @return La BitmapFont de la police voulu
     */
    private BitmapFont getFont() {
        // Any font type not listed here, DEFAULT included, falls back to Assets.font.
        return _fontType == EnumFont.TITRE ? Assets.fontTitre :
                _fontType == EnumFont.KILO ? Assets.fontKilo :
                        _fontType == EnumFont.ERREUR ? Assets.fontErreur :
                                _fontType == EnumFont.DEFAULT_GRAND ? Assets.fontGrand :
                                        _fontType == EnumFont.DEFAULT_PETIT ? Assets.fontPetit : Assets.font;
    }

    /**
     * Permet de savoir si le point rentré en paramètre cause une collision avec le composant.
     * @param pX Position en X du point à vérifier. La position dans l'activité, peu importe sa résolution
     * @param pY Position en Y du point à vérifier. La position dans l'activité, peu importe sa résolution
     * @param pIsInverted Si les coordonnées envoyée sont inversée en Y.
     * @return True si le point causé une collision avec le composant, false autrement.
     */
    public boolean enColision(float pX, float pY, boolean pIsInverted) {
        // The hit box is built from the current font size plus padding, so it follows setFont,
        // setSupplement and text changes.
        CustomPoint position = this.getPositionReelAvecPadding();
        Rectangle bounds= new Rectangle(position.x, position.y, this.getLargeurAvecPadding(), this.getHauteurAvecPadding());
        // Adding the box height to the tested y checks the band below the draw point. For example,
        // with position.y 300 and height 40, the point is accepted for pY from 260 to 300. Without
        // inversion, pY is first flipped against MillesBornes.HEIGHT.
        return (pIsInverted)? bounds.contains(pX, bounds.height+pY): bounds.contains(pX, MillesBornes.HEIGHT-pY+bounds.height);
    }

    /**
     * Retourne la position réel du texte, dans la perspective de la télévision.
     * @return Position du texte selon son allignement
     */
    private CustomPoint getPositionReel() {
        // CENTRE moves left by half the width of text plus supplement; DROITE moves by the width
        // of _texte alone. With x 400 and a width of 120, CENTRE gives 340 and DROITE gives 280.
        // The result is truncated to int.
        float x = _bounds.x;

        if (_alignement == EnumAllignement.CENTRE)
            x -= getFont().getBounds(_texte+_supplement).width / 2;
        else if (_alignement == EnumAllignement.DROITE)
            x -= getFont().getBounds(_texte).width;

        return new CustomPoint((int)x,(int)_bounds.y);
    }

    /**
     * Retourne la position réel de l'objet, dans la perspective de la télévision en prenant en compte le padding si applicable.
     * @return Position de l'objet selon son allignement, padding compris
     */
    private CustomPoint getPositionReelAvecPadding() {
        float x = _bounds.x;

        if (_alignement == EnumAllignement.CENTRE)
            x -= getFont().getBounds(_texte+_supplement).width / 2;
        else if (_alignement == EnumAllignement.DROITE)
            x -= getFont().getBounds(_texte).width;

        // The box starts paddingLeft to the left of the text, and its top is raised by paddingTop.
        return new CustomPoint((int)x - _paddingLeft,(int)_bounds.y + _paddingTop);
    }

    /**
     * Permet de dessiner le composant de façon standard, c'est-à-dire sans décalage
     * @param pBatcher SpriteBatch, batcher où le texte sera dessiné
     */
    @Override
    public void dessiner(SpriteBatch pBatcher) {
        dessiner(pBatcher, 0,0);
    }

    /**
     * Permet de dessiner le composant
     * @param pBatcher SpriteBatch, batcher où le texte sera dessiné
     * @param pDecalageX Décalage sur l'axe des X de l'objet.
     * @param pDecalageY Décalage sur l'axe des Y de l'objet
     */
    @Override
    public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {
        CustomPoint position = getPositionReel();
        String texteIntegral = _texte+_supplement;
        // Truncation applies only when the flag is set and a limit exists. A limit alone selects
        // word wrapping.
        if (_maxTropPetitsPoints && _largeurMax >= 0) {
            float largeurTroisPoints = getFont().getBounds("...").width;
            // Text that already fits is drawn unchanged, without dots.
            if (getFont().getBounds(texteIntegral).width > _largeurMax) {
                while (getFont().getBounds(texteIntegral).width + largeurTroisPoints > _largeurMax) {
                    // Two characters are dropped per pass until the text plus "..." fits. For
                    // example, with a limit of 100 and "..." 12 wide, the kept text must be at
                    // most 88 wide.
                    texteIntegral = texteIntegral.substring(0, texteIntegral.length() - 2);
                }
                texteIntegral += "...";
            }
            getFont().draw(pBatcher, texteIntegral, position.x + pDecalageX, position.y + pDecalageY);
        } else if (_largeurMax >= 0) {
            ArrayList<String> lstLignes = new ArrayList<String>();
            // Words are split on single spaces. The fit test measures the current line plus the
            // next word without the joining space. A word wider than the limit still gets a line
            // of its own and is never split.
            String[] tabMots = texteIntegral.split(" ");
            String ligneCourante = "";
            for (int compteur=0; compteur < tabMots.length; compteur++) {
                if (getFont().getBounds(ligneCourante +tabMots[compteur]).width <= _largeurMax) {
                    if (compteur==0) ligneCourante += tabMots[compteur];
                    else ligneCourante += " "+tabMots[compteur];
                } else {
                    lstLignes.add(ligneCourante);
                    ligneCourante = tabMots[compteur];
                }
            }
            // The last line is added after the loop so the final words are drawn.
            lstLignes.add(ligneCourante);
            for (int compteurLigne=0; compteurLigne < lstLignes.size() ; compteurLigne++) {
                // Each line is lowered by capHeight times _interLigne. With capHeight 20 and an
                // interligne of 1.3, the second line sits 26 below the first and the third 52
                // below.
                getFont().draw(pBatcher, lstLignes.get(compteurLigne), position.x + pDecalageX, position.y - (getFont().getCapHeight() * compteurLigne * _interLigne) + pDecalageY);
            }
        } else {
            getFont().draw(pBatcher, texteIntegral, position.x + pDecalageX, position.y + pDecalageY);
        }

    }

    /**
     * Permet de modifier le code de texte à afficher. Lorsqu'on ajoute le code de traduction, la traduction
     * est utilisée à l'appel de la fonction.
     * @param pTexteCode Le nouveau texte à afficher
     */
    public void setTexteCode(String pTexteCode) {
        _textCode = pTexteCode;
        // The translation is read immediately, so _texte changes right away.
        this.traduire();
    }

    public void setTexteCodeSansTraduire(String pTexteCode) {
        // The code is shown as is. A later traduire() call replaces it with the translation of
        // that same code.
        _textCode = pTexteCode;
        _texte = pTexteCode;
    }

    /**
     * Permet de modifier la position X de l'objet à l'aide d'une coordonnées établi en fonction d'une perspective de télévision 480P
     * @param pX Valeur en X du nouveau emplacement de l'objet, dans une perspective de télévision (c.f. cwf).
     */
    public void setX(int pX) {
        // The coordinate goes through Res.cwf here, while deplacerX adds its offset unconverted.
        int positionX = Res.cwf(pX);
        _bounds.x = positionX;
        _position.x = positionX;
    }

    /**
     * Permet de traduire le texte affiché dans la langue réglé dans les préférences de l'utilisateur.
     */
    @Override
    public void traduire() {
        _texte = Traducteur.traduire(_textCode);
    }

    /**
     * Permet de déplacer l'objet selon un nombre de pixels voulu
     * @param pDeplacementX Déplacement en X (peut être négatif ou positif)
     */
    public void deplacerX(int pDeplacementX) {
        _bounds.x += pDeplacementX;
        _position.x += pDeplacementX;
    }

    /**
     * Permet de trouver la position en X de l'objet selon la perspective de télévision (800x480)
     * @return Position de l'objet selon la pespective de télévision 800x480
     */
    public float getX() {
        return _position.x;
    }

    /**
     * Permet de trouver la position en X de l'objet selon la perspective de télévision (800x480), en prenant en compte l'allignement de l'objet
     * @return Position de l'objet selon l'allignement choisi selon la pespective de télévision 800x480
     */
    public float getXReelSelonAlignement() {
        // Unlike getX, this includes the alignment shift but not the padding.
        return this.getPositionReel().x;
    }

    /**
     * Permet de trouver la position Y de l'objet, exprimée selon une perspective de télévision 480P
     * @return Position de l'objet selon la pespective de télévision 800x480
     */
    public float getY() {
        return _position.y;
    }

    /**
     * Permet de retourner la largeur de l'objet, exprimé en pixels dans une perspective de télévision 480P
     * @return Largeur de l'objet dans une perspective de télévision 480P
     */
    public float getLargeur() {
        // The width is measured from the current font on every call, so it reflects setFont and
        // setSupplement immediately.
        return getFont().getBounds(_texte+_supplement).width;
    }

    /**
     * Permet de retourner la hauteur de l'objet, exprimé en pixels dans une perspective de télévision 480P
     * @return Hauteur de l'objet dans une perspective de télévision 480P
     */
    public float getHauteur() { return getFont().getBounds(_texte+_supplement).height; }

    /**
     * Permet de retourner la largeur de l'objet en tenant compte du padding. La valeur est exprimé en pixels dans une perspective de télévision 480P
     * @return Largeur de l'objet dans une perspective de télévision 480P, en tenant compte du padding
     */
    public float getLargeurAvecPadding() {
        return getFont().getBounds(_texte+_supplement).width + _paddingLeft + _paddingRight;
    }

    /**
     * Permet de retourner la hauteur de l'objet en tenant compte du padding. La valeur est exprimé en pixels dans une perspective de télévision 480P
     * @return Hauteur de l'objet dans une perspective de télévision 480P, en tenant compte du padding
     */
    public float getHauteurAvecPadding() {
        return getFont().getBounds(_texte+_supplement).height + _paddingBottom + _paddingTop;
    }

    /**
     * Permet d'indiquer une largeur dont le texte ne devrait excéder, en spécifiant une valeur en pixels selon une résolution 480P
     * @param pLargeurMax Largeur de texte maximale à atteindre, en suivant une perspective de télévision 480P
     */
    public void setLargeurMax(int pLargeurMax) {
        // Only the value returned by Res.cw is kept. Any result of zero or more enables wrapping
        // in dessiner.
        _largeurMax = Res.cw(pLargeurMax);
    }

    /**
     * Permet d'ajuster l'interligne des lignes du texte à afficher.
     * @param pInterligne Valeur de l'interligne. Par exemple, le 1 est pour une annimation standard et 2 serait 2 fois plus large
     */
    public void setInterligne(float pInterligne) {
        _interLigne = pInterligne;
    }

    /**
     * Permet d'ajuster la position Y de l'objet dans l'écran, en le spécificant selon les pixels d'une perspective 480P
     * @param pY Position voulu selon les pixels d'une perspective 480P
     */
    public void setY(int pY) {
        int positionY = Res.chf(pY);
        _bounds.y = positionY;
        _position.y = positionY;
    }

    /**
     * Permet d'ajouter ou de modifier le texte qui se font ajouter à la fin du texte déjà affiché.
     * @param pSupplement Nouveau complément de texte
     */
    public void setSupplement(String pSupplement) {
        // The supplement is not translated. It widens the measured text, so CENTRE alignment and
        // the hit box move with it.
        _supplement = pSupplement;
    }

    /**
     * Permet de modifier la police utilisé pour afficher le texte.
     * @param pFont Nouvel font à utiliser
     */
    public void setFont(EnumFont pFont) {
        _fontType = pFont;
    }

    /**
     * Permet d'activé le paramètre des très petits points, c'est-à-dire qu'en fonction de la largeur maximal de l'objet,
     * un texte sera afficher avec des "..." à la fois. Fonctionne seulement si une largeur maximal est défini
     * @param pMaxTropPetitsPoints Valeur a mettre à Vrai pour activé le paramètre
     */
    public void setMaxTropPetitsPoints(boolean pMaxTropPetitsPoints) {
        // This has no effect while _largeurMax is still -1.
        _maxTropPetitsPoints = pMaxTropPetitsPoints;
    }

}
