/*
 * Deals cards from a draw pile taken from a game pack and keeps a discard pile used as a stack.
 * Drawing removes a card, chosen at random or from the front for the tutorial, and discards are
 * pushed onto the end. Once the draw pile runs out, the discard pile can become the new draw pile.
 * The starting size is kept so the remaining pile can be reported on a scale of ten.
 */
package modele;

import java.util.ArrayList;
import java.util.Random;

public class DistributeurDeCartes {
    //région Attributs privés
    private ArrayList<Carte> _lstCartes=new ArrayList<Carte>(); //lst de toutes les cartes
    private ArrayList<Carte> _lstCartesDiscarte=new ArrayList<Carte>(); //carte discartée
    /**
     * Pile size at construction; it stays fixed as the base for getGrosseurPileSur10.
     */
    private int _nbcartePile;

    //endregion

    //région CONSTRUCTEUR
    public DistributeurDeCartes(GamePack pGamePack){
        _lstCartes=pGamePack.getCartes();
        _nbcartePile=_lstCartes.size();
    }
    //endregion

    //région Méthodes publiques
    public Carte pigerCarte(){
        Carte carte;
        // A new Random on each call picks an index from 0 to size-1, and the chosen card is
        // removed from the pile; an empty pile yields null.
        if(_lstCartes.size()>0) {
            Random rdm = new Random();
            int nombre = rdm.nextInt(_lstCartes.size());

            carte = _lstCartes.remove(nombre);
        }
        else carte=null;
        return carte;
    }

    public Carte pigerCartePileDiscarte(){
        // Takes the most recently discarded card, so the discard pile works as a last-in,
        // first-out stack.
        return _lstCartesDiscarte.size() >0 ?_lstCartesDiscarte.remove(_lstCartesDiscarte.size()-1):null;
    }

    public Carte pigerCarteTutorial()
    {
        // When cards remain, takes the first one, which gives the tutorial a fixed order.
        return _lstCartes.size()>0?_lstCartes.remove(0):null;
    }
    public void ajouterCarteDiscarter(Carte pCarteDiscarte) {
        _lstCartesDiscarte.add(pCarteDiscarte);
    }

    public boolean estPileDiscarteVide(){
        return _lstCartesDiscarte.size()==0;
    }

    public Carte getCarteDessusPileDiscarte()
    {
        return estPileDiscarteVide()?null:_lstCartesDiscarte.get(_lstCartesDiscarte.size()-1);
    }

    public boolean pilePigeEstVide()
    {
        return _lstCartes.size() == 0;
    }

    public int getGrosseurPileSur10() {
        // For example, 23 cards left out of 50 gives 0.46 * 10 = 4.6, rounded to 5. If the
        // starting pile was empty, 0/0 in float is NaN and Math.round returns 0.
        return Math.round(((float)_lstCartes.size() / _nbcartePile) * 10);
    }

    public boolean estPilePigeVide(){
        return _lstCartes.size() == 0;
    }

    public boolean estPilePigePresqueVide(){
        // True only at exactly 9 cards; at 8 or 10 it returns false.
        return _lstCartes.size() == 9;
    }

    public void rechargerTextures(){
        for (int compteur=0;compteur<_lstCartes.size();compteur++){
            _lstCartes.get(compteur).rechargerTexture();
        }
        for (int compteurDiscarte=0;compteurDiscarte<_lstCartesDiscarte.size();compteurDiscarte++){
            _lstCartesDiscarte.get(compteurDiscarte).rechargerTexture();
        }
    }

    public void redistribuerPileDiscarteDansPilePige(){
        // The discard list itself becomes the draw pile and keeps its order, so pigerCarteTutorial
        // would then return the oldest discard. An empty list replaces the discard pile, and
        // _nbcartePile is not updated.
        _lstCartes=_lstCartesDiscarte;
        _lstCartesDiscarte=new ArrayList<Carte>();
    }
    //endregion
}
