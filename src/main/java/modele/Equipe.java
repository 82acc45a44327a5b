/*
 * Models one team in a card race: its players, the cards played on it and its scores across
 * rounds. Cards go into four piles, one each for status, speed limits, point cards and immunities,
 * and most queries read only the top of the status or limit pile. Immunities change how hazards
 * are judged: they can let the team roll without a go card and block hazards by card id. When a
 * round ends, cumulerScore turns the piles into a ScoreManche kept in the Score.
 * clonerPourRecommencer builds a fresh team for the next round. Observers are sent the points
 * total.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;
import java.util.Observable;

public class Equipe extends Observable {
    /**
     * Stack of speed-limit cards; only the last element counts, and limiterEnVitesse and
     * estSousLimite are true only while that element is a CarteLimite.
     */
    private ArrayList<Carte> _lstCarteLimiteVitesse = new ArrayList<>();
    /**
     * Stack of status cards; the last element alone drives roule, hazardFree, peutMettreGo and
     * estSousControle.
     */
    private ArrayList<Carte> _lstCarteStatut = new ArrayList<>();
    private int _couleurEquipe;
    /**
     * Index into _lstJoueurs of the player whose turn it is; nextRoundJoueur wraps it back to 0.
     */
    private int _indexJoueurTour;
    private ArrayList<CartePoints> _lstCartesPoints;
    private ArrayList<CarteImmunite> _lstCartesImmunites;
    /**
     * Holds, for each coup fourré, the index of the immunity card that was then last in
     * _lstCartesImmunites; only its size feeds the score.
     */
    private ArrayList _lstIndexCoupFourre;
    private ArrayList<Joueur> _lstJoueurs;
    /**
     * Running score over all rounds; a clone made without resetting shares this same object.
     */
    private Score _score;

    public Equipe(int pCouleurEquipe) {
        _couleurEquipe = pCouleurEquipe;
        _indexJoueurTour = 0;
        _lstCartesPoints = new ArrayList<>();
        _lstCartesImmunites = new ArrayList<>();
        _lstIndexCoupFourre = new ArrayList();
        _lstJoueurs = new ArrayList<>();
        _score = new Score();
        // java.util.Observable only delivers when the changed flag is already set, then clears it.
        // So each notifyObservers call here reaches observers only if an earlier call was followed
        // by setChanged, and the setChanged after it arms the next call.
        notifyObservers(getNbPoints());
        setChanged();
    }

    public int getCouleurEquipe() {
        return _couleurEquipe;
    }

    public void ajouterJoueur(Joueur pJoueur) {
        _lstJoueurs.add(pJoueur);
    }

    public void setIndexJoueurCourant(int pIndex) {
        _indexJoueurTour = pIndex;
    }

    /**
     * Throws IndexOutOfBoundsException while the team has no players.
     */
    public Joueur getJoueurCourant() {
        return _lstJoueurs.get(_indexJoueurTour);
    }

    /**
     * Routes a card to its pile by runtime type, testing CarteLimite first. A card matching none
     * of the four tests is not stored. Points added here send no observer notification, unlike
     * addCartePoints.
     */
    public void jouerCarteSur(Carte pCarteJouee) {
        if (pCarteJouee instanceof CarteLimite) {
            _lstCarteLimiteVitesse.add(pCarteJouee);
        } else if (pCarteJouee instanceof CartePoints) {
            _lstCartesPoints.add((CartePoints) pCarteJouee);
        } else if (pCarteJouee instanceof CarteImmunite) {
            _lstCartesImmunites.add((CarteImmunite) pCarteJouee);
        } else if (pCarteJouee instanceof CarteControle || pCarteJouee instanceof CarteCounter) {
            _lstCarteStatut.add(pCarteJouee);
        }
    }

    public int getNbJoueurs() {
        return _lstJoueurs.size();
    }

    /**
     * Advances the turn cyclically; with 3 players, index 2 becomes 3 and then wraps to 0.
     */
    public void nextRoundJoueur() {
        _indexJoueurTour++;
        if (_indexJoueurTour >= _lstJoueurs.size()) {
            _indexJoueurTour = 0;
        }
    }

    public Joueur getJoueurAt(int pIndexJoueur) {
        return _lstJoueurs.get(pIndexJoueur);
    }

    public void addCarteStatut(Carte pCarteStatut) {
        _lstCarteStatut.add(pCarteStatut);
    }

    /**
     * Rolling holds if the top status card is a CarteGo. Without a go card it also holds if the
     * team has a stop immunity and the top status is not a CarteControle, or the pile is empty.
     * Example: pile [CarteControle] with the immunity gives false; an empty pile with it gives
     * true.
     */
    public boolean roule() {
        if ((_lstCarteStatut.size() > 0 && _lstCarteStatut.get(_lstCarteStatut.size() - 1) instanceof CarteGo) ||
                (aCarteImmuneStop() && (_lstCarteStatut.size() == 0 || !(_lstCarteStatut.get(_lstCarteStatut.size() - 1) instanceof CarteControle)))) {
            return  true;
        } else {
            return false;
        }
    }

    /**
     * True on an empty pile, or when the top status card is neither a CarteControle nor a
     * CarteStop.
     */
    public boolean hazardFree() {
        return  (_lstCarteStatut.size() == 0 || (!(_lstCarteStatut.get(_lstCarteStatut.size() - 1) instanceof CarteControle) && !(_lstCarteStatut.get(_lstCarteStatut.size() - 1) instanceof CarteStop)));
    }

    public boolean aCarteImmuneStop() {
        for (int compteur = 0; compteur < _lstCartesImmunites.size(); ++compteur) {
            if (_lstCartesImmunites.get(compteur).estImmuneStop())
                return true;
        }

        return false;
    }

    /**
     * Sums the values of every point card played, giving 0 when there are none.
     */
    public int getNbPoints() {
        int nbPoints = 0;

        for (int compteurPoints = 0; compteurPoints < _lstCartesPoints.size(); ++compteurPoints)
            nbPoints += _lstCartesPoints.get(compteurPoints).getNbPoints();
        return nbPoints;
    }

    public void addCartePoints(CartePoints pCarte) {
        _lstCartesPoints.add(pCarte);
        notifyObservers(getNbPoints());
        setChanged();
    }

    /**
     * Returns the top of the status stack, or null when it is empty.
     */
    public Carte getCarteStatut() {
        return _lstCarteStatut.size() >= 1 ? _lstCarteStatut.get(_lstCarteStatut.size() - 1) : null;
    }

    /**
     * Returns the card just under the top, or null when fewer than two are stacked.
     */
    public Carte getCarteStatutPrecedente() {
        return _lstCarteStatut.size() >= 2 ? _lstCarteStatut.get(_lstCarteStatut.size() - 2) : null;
    }

    public Carte getCarteLimite() {
        return _lstCarteLimiteVitesse.size() >= 1 ? _lstCarteLimiteVitesse.get(_lstCarteLimiteVitesse.size() - 1) : null;
    }

    public void addCarteLimite(Carte pCarte) {
        _lstCarteLimiteVitesse.add(pCarte);
    }

    public boolean limiterEnVitesse() {
        return (_lstCarteLimiteVitesse.size() > 0 && _lstCarteLimiteVitesse.get(_lstCarteLimiteVitesse.size() - 1) instanceof CarteLimite);
    }

    public void addCarteImmunite(CarteImmunite pCarte) {
        _lstCartesImmunites.add(pCarte);
    }

    public ArrayList<CarteImmunite> getCartesImmunite() {
        return _lstCartesImmunites;
    }

    public ArrayList<CartePoints> getCartesPoints() {
        return _lstCartesPoints;
    }

    /**
     * Matches pId against every id each immunity card protects from; with no immunities the result
     * is false.
     */
    public boolean hasCarteImmunite(String pId) {
        for (int compteur = 0; compteur < _lstCartesImmunites.size(); ++compteur) {
            String[] tabImmune = _lstCartesImmunites.get(compteur).getCartesImmunedTo();
            for (int compteurImmune = 0; compteurImmune < tabImmune.length; ++compteurImmune) {
                if (tabImmune[compteurImmune].equals(pId))
                    return true;
            }
        }
        return false;
    }

    /**
     * The new team starts with empty piles and turn index 0, and each player is rebuilt through
     * Joueur.cloner. When pResetScore is false, the same Score object is handed over, so both
     * teams add to one score history.
     */
    public Equipe clonerPourRecommencer(boolean pResetScore) {
        Equipe nouvelleEquipe = new Equipe(getCouleurEquipe());
        if (!pResetScore)
            nouvelleEquipe.setScore(_score);
        for (int compteurJoueur = 0; compteurJoueur < getNbJoueurs(); ++compteurJoueur)
            nouvelleEquipe.ajouterJoueur(_lstJoueurs.get(compteurJoueur).cloner());
        return  nouvelleEquipe;
    }

    private void setScore(Score pScore) {
        _score = pScore;
    }

    public Carte removeDerniereCarteStatut() {
        // ArrayList.remove(-1) throws IndexOutOfBoundsException when the stack is empty, so
        // callers must check the stack first.
        return _lstCarteStatut.remove(_lstCarteStatut.size() - 1);
    }

    public Carte removeDerniereCarteLimiteDeVitesse() {
        return _lstCarteLimiteVitesse.remove(_lstCarteLimiteVitesse.size() - 1);
    }

    /**
     * A go card is allowed on an empty status stack or on top of a CarteStop or CarteCounter.
     */
    public boolean peutMettreGo() {
        return (_lstCarteStatut.size() == 0 || getCarteStatut() instanceof CarteStop || getCarteStatut() instanceof CarteCounter);
    }

    public boolean estSousNuisance() {
        return estSousControle() || estSousLimite();
    }

    /**
     * Returns the id of the blocking hazard, checked in this order: control card, then stop card
     * on the status stack, then the active limit card. It returns "" when none applies.
     */
    public String getIdCarteNuisance() {
        return getCarteStatut() != null && getCarteStatut() instanceof CarteControle ? getCarteStatut().getId()
                : getCarteStatut() != null && getCarteStatut() instanceof CarteStop ? getCarteStatut().getId()
                    : getCarteLimite() != null && getCarteLimite() instanceof CarteLimite ? getCarteLimite().getId() : "";
    }

    public boolean estSousControle() {
        // A CarteStop counts as being under control as well, so estSousNuisance is true for stops
        // too.
        return getCarteStatut() != null && (getCarteStatut() instanceof CarteControle || getCarteStatut() instanceof CarteStop);
    }

    public String getIdCarteControle() {
        return getCarteStatut() != null && getCarteStatut() instanceof CarteControle ? getCarteStatut().getId() : "";
    }

    public boolean contientCPU() {
        for (int compteur = 0; compteur < _lstJoueurs.size(); ++compteur)
            if (_lstJoueurs.get(compteur).estCPU())
                return true;
        return false;
    }

    public boolean contientJoueurNonCPU() {
        for (int compteur = 0; compteur < _lstJoueurs.size(); ++compteur)
            if (!_lstJoueurs.get(compteur).estCPU())
                return true;
        return false;
    }

    public boolean estSousLimite() {
        return getCarteLimite() != null && getCarteLimite() instanceof CarteLimite;
    }

    public void cumulerScore(int pBornesAAtteindre, boolean pPileEstVide, boolean pShutOut, boolean pExtensionBonus) {
        // The round is won only on an exact match. Example: target 1000 with 1000 points wins, and
        // if the draw pile is also empty delayedAction is true; 975 points wins nothing.
        final boolean estGagnantManche = (pBornesAAtteindre == getNbPoints());
        final boolean delayedAction = (pBornesAAtteindre == getNbPoints() && pPileEstVide);
        // A safe trip needs a won round, and the immunity and coup fourré counts are passed as
        // plain sizes.
        _score.addScoreManche(new ScoreManche(getNbPoints(), estGagnantManche, _lstCartesImmunites.size(), delayedAction, (estSafeTrip() && estGagnantManche), pShutOut, pExtensionBonus, _lstIndexCoupFourre.size()));
    }

    private boolean estSafeTrip() {
        // True when no 200-point card was played, including when no point cards exist at all.
        for (int compteur = 0; compteur < _lstCartesPoints.size(); ++compteur)
            if (_lstCartesPoints.get(compteur).getNbPoints() == 200)
                return false;
        return true;
    }

    public int getDernierScore() {
        return _score.getScoreDerniereManche();
    }

    public int getScoreTotal() {
        return _score.getScoreTotal();
    }

    public int getNbCartesImmunite() {
        return _lstCartesImmunites.size();
    }

    public CarteImmunite getCarteImmuniteAt(int pIndex) {
        return _lstCartesImmunites.get(pIndex);
    }

    public int getNbCartes200Points() {
        int nb200 = 0;
        for (int compteur = 0; compteur < _lstCartesPoints.size(); ++compteur)
            if (_lstCartesPoints.get(compteur).getNbPoints() == 200)
                ++nb200;
        return nb200;
    }

    public boolean aDeuxCartesPoints200(){
        // True once two or more point cards worth 200 have been played.
        return getNbCartes200Points() >= 2;
    }

    public ScoreManche getScoresDerniereManche() {
        return _score.getScoresDerniereManche();
    }

    public ScoreManche getScoresMancheAt(int pIndexManche) {
        return _score.getScoresMancheAt(pIndexManche);
    }

    public ScoreManche getScoresTotal() {
        return _score.getScoresTotal();
    }

    public void ajouterCoupFourre() {
        // Must run after the matching immunity card is added, since it records the last index;
        // with no immunities it records -1.
        _lstIndexCoupFourre.add(_lstCartesImmunites.size() - 1);
    }

    public ArrayList getCoupsFourre() {
        return _lstIndexCoupFourre;
    }

    public TextureRegion getTextureVoiture() {
        TextureRegion voiture = null;
        // Colours 0 to 8 each map to one car texture; any other value returns null.
        switch(_couleurEquipe){
            case 0:
                voiture = Assets.rougeAuto;
                break;
            case 1:
                voiture = Assets.bleuAuto;
                break;
            case 2:
                voiture = Assets.limeAuto;
                break;
            case 3:
                voiture = Assets.orangeAuto;
                break;
            case 4:
                voiture = Assets.roseAuto;
                break;
            case 5:
                voiture = Assets.turquoiseAuto;
                break;
            case 6:
                voiture = Assets.mauveAuto;
                break;
            case 7:
                voiture = Assets.jauneAuto;
                break;
            case 8:
                voiture = Assets.foretAuto;
                break;
        }
        return voiture;
    }

    public void rechargerTextures() {
        // Asks every card in all four piles, then every player, to reload textures, for example
        // after assets are reloaded.
        for (int compteurCarteStatut = 0; compteurCarteStatut < _lstCarteStatut.size(); ++compteurCarteStatut)
            _lstCarteStatut.get(compteurCarteStatut).rechargerTexture();
        for (int compteurCarteLimite = 0; compteurCarteLimite < _lstCarteLimiteVitesse.size(); ++compteurCarteLimite)
            _lstCarteLimiteVitesse.get(compteurCarteLimite).rechargerTexture();
        for (int compteurCartePoints = 0; compteurCartePoints < _lstCartesPoints.size(); ++compteurCartePoints)
            _lstCartesPoints.get(compteurCartePoints).rechargerTexture();
        for (int compteurCarteImmunite = 0; compteurCarteImmunite < _lstCartesImmunites.size(); ++compteurCarteImmunite)
            _lstCartesImmunites.get(compteurCarteImmunite).rechargerTexture();
        for (int compteurJoueur = 0; compteurJoueur < _lstJoueurs.size(); ++compteurJoueur)
            _lstJoueurs.get(compteurJoueur).rechargerTextures();
    }

    public void mettreProgressionAJour() {
        // Same notify-then-arm order as the constructor: notifyObservers runs first and setChanged
        // is called after it.
        notifyObservers(getNbPoints());
        setChanged();
    }

    public boolean mainsToutesVides() {
        // True when every hand is empty, and also when the team has no players.
        for (int compteurJoueur = 0; compteurJoueur < _lstJoueurs.size(); ++compteurJoueur)
            if (_lstJoueurs.get(compteurJoueur).getNbCarte() > 0)
                return false;
        return true;
    }

    public int getNbShutOut() {
        return _score.getNbShutOut();
    }

    public int getNbDelayedAction() {
        return _score.getNbDelayedAction();
    }
}
