/*
 * Holds one player's hand of cards and answers the game logic's questions about it: whether and
 * where a card of some kind sits, which points card may be played, which to discard, and how many
 * 200-point cards are held. Most lookups scan from index 0 and return the first matching index, or
 * -1, so the result can be passed to getCarteAt or used on the list from getCartes. Cards enter
 * through piger and leave through enleverCarte, and the list is the only hand state.
 */
package modele;

import java.util.ArrayList;

public class Joueur {
	private String					_nom;
	/**
	 * The hand, kept in draw order; every index this class returns points into it.
	 */
	private ArrayList<Carte>		_lstCartes;
	private boolean					_estCPU;

	public Joueur(String pNom, boolean pEstCPU) {
		this.setNom(pNom);
		_lstCartes = new ArrayList<Carte>();
		_estCPU = pEstCPU;
	}

	/**
	 * Removes the first element equal to pCarte and reports whether one was found; later cards
	 * shift down one index.
	 */
	public boolean enleverCarte(Carte pCarte) {
		return _lstCartes.remove(pCarte);
	}

	public Carte getCarteAt(int pIndex) {
		// An index at or past the end yields null instead of throwing, e.g. index 5 on a five-card
		// hand.
		return (pIndex >= _lstCartes.size()) ? null : _lstCartes.get(pIndex);
	}

	public int getNbCarte() {
		return _lstCartes.size();
	}

	/**
	 * A null draw is not added and is returned as is, so the caller can test the result.
	 */
	public Carte piger(Carte pCartePigee) {
		if (pCartePigee != null)
			_lstCartes.add(pCartePigee);

		return pCartePigee;
	}

	public String getNom() {
		return _nom;
	}

	public void setNom(String pNom) {
		this._nom = pNom;
	}

	/**
	 * Returns the live list itself, so changes the caller makes alter this hand.
	 */
	public ArrayList<Carte> getCartes() {
		return _lstCartes;
	}

	/**
	 * Copies only the name and CPU flag; the copy starts with an empty hand.
	 */
	public Joueur cloner() {
		return new Joueur(this.getNom(), this.estCPU());
	}

	public boolean estCPU() { return _estCPU; }

	public int aCarteGo() {
		int compteur;
		for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
			Carte carteCourante = _lstCartes.get(compteur);
			if(carteCourante instanceof CarteGo)
				return compteur;
		}

		return -1;
	}

    /**
     * Delegates the match to estImmuniteDe, so which nuisance ids count is decided by the card.
     */
    public int aCarteImmunitePour(String pIdCarteNuisance) {
        int compteur;
        for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
            Carte carteCourante = _lstCartes.get(compteur);
            if(carteCourante instanceof CarteImmunite && ((CarteImmunite)carteCourante).estImmuniteDe(pIdCarteNuisance))
                return compteur;
        }

        return -1;
    }

    /**
     * First counter card whose estCounterDe accepts pIdControle, or -1.
     */
    public int aCarteCounterPour(String pIdControle) {
        int compteur;
        for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
            Carte carteCourante = _lstCartes.get(compteur);
            if(carteCourante instanceof CarteCounter && ((CarteCounter)carteCourante).estCounterDe(pIdControle))
                return compteur;
        }

        return -1;
    }

	/**
	 * Keeps the highest points card that passes three filters: at most pMaxPointsJouable, at most
	 * 50 when the team is under the speed limit, and not a 200 when a2Carte200 is set. Ties keep
	 * the earliest card since the comparison is strict. Example: hand 25, 50, 75, 200 with max 100
	 * and no flags gives 75; with the speed-limit flag it gives 50. Null when nothing passes.
	 */
	public CartePoints getPlusHauteCartePointJouable(boolean pEquipeEstSousLimiteDeVitesse, int pMaxPointsJouable, boolean a2Carte200) {
		int compteur;
		CartePoints plusHaute = null;

		for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
			Carte carteCourante = _lstCartes.get(compteur);
			if(carteCourante instanceof CartePoints && (((CartePoints)carteCourante).getNbPoints() != 200 || !a2Carte200) && ((CartePoints)carteCourante).getNbPoints() <= pMaxPointsJouable && (!pEquipeEstSousLimiteDeVitesse || ((CartePoints)carteCourante).getNbPoints() <= 50)) {
				if(plusHaute == null || ((CartePoints)carteCourante).getNbPoints() > plusHaute.getNbPoints())
					plusHaute = (CartePoints)carteCourante;
			}
		}

		return plusHaute;
	}

	/**
	 * ArrayList.indexOf compares through the argument's equals and also finds a null entry.
	 */
	public int getIndexOfCarte(Carte pCarte) {
		return this._lstCartes.indexOf(pCarte);
	}

	/**
	 * Ids are tried in array order, so a card for an earlier id wins even if a card for a later id
	 * sits earlier in the hand. Counter, Go and FinLimite cards match when getIdControle equals
	 * the id; an empty array gives -1.
	 */
	public int aCarteControlePourImmunite(String[] pCartesImmunedTo) {
		for(int compteurIm = 0; compteurIm < pCartesImmunedTo.length; compteurIm++) {
			String idCarte = pCartesImmunedTo[compteurIm];
			for(int compteurCartes = 0; compteurCartes < this._lstCartes.size(); compteurCartes++) {
				if((this._lstCartes.get(compteurCartes) instanceof CarteCounter && ((CarteCounter)this._lstCartes.get(compteurCartes)).getIdControle().equals(idCarte)) ||
						(this._lstCartes.get(compteurCartes) instanceof CarteGo && ((CarteGo)this._lstCartes.get(compteurCartes)).getIdControle().equals(idCarte)) ||
						(this._lstCartes.get(compteurCartes) instanceof CarteFinLimite && ((CarteFinLimite)this._lstCartes.get(compteurCartes)).getIdControle().equals(idCarte)))
					return compteurCartes;
			}
		}

		return -1;
	}

	public boolean aCarteFinLimite() {
		int compteur;
		for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
			Carte carteCourante = _lstCartes.get(compteur);
			if(carteCourante instanceof CarteFinLimite)
				return true;
		}

		return false;
	}

	public int getIndexCarte200() {
		int compteur;
		for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CartePoints && ((CartePoints)_lstCartes.get(compteur)).getNbPoints() == 200)
				return compteur;
		}

		return -1;
	}

	/**
	 * Builds a new list of the Controle, Stop and Limite cards in hand order; the hand is not
	 * changed.
	 */
	public ArrayList<Carte> getCartesNuisance() {
		ArrayList<Carte> lst = new ArrayList<Carte>();
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CarteControle ||
					_lstCartes.get(compteur) instanceof CarteStop ||
					_lstCartes.get(compteur) instanceof CarteLimite) {
				lst.add(_lstCartes.get(compteur));
			}
		}

		return lst;
	}

	/**
	 * Calls equals on each hand card rather than on pCarte; piger never adds null, so no element
	 * is null.
	 */
	public int getIndexCarte(Carte pCarte) {
		int compteur;
		for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur).equals(pCarte))
				return compteur;
		}

		return -1;
	}

	/**
	 * Same as getCartesNuisance but also takes the Counter, Go and FinLimite cards.
	 */
	public ArrayList<Carte> getCartesAVerifierDouble() {
		ArrayList<Carte> lst = new ArrayList<Carte>();
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CarteCounter ||
				_lstCartes.get(compteur) instanceof CarteGo ||
				_lstCartes.get(compteur) instanceof CarteFinLimite ||
				_lstCartes.get(compteur) instanceof CarteControle ||
				_lstCartes.get(compteur) instanceof CarteStop ||
				_lstCartes.get(compteur) instanceof CarteLimite) {
				lst.add(_lstCartes.get(compteur));
			}
		}

		return lst;
	}

	/**
	 * True when at least two cards carry id pId: two matches give true, one gives false.
	 */
	public boolean aPlusQueDeuxCartePareils(String pId) {
		int nbFois = 0;
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur).getId().equals(pId))
				nbFois++;
		}

		return nbFois >= 2;
	}

	/**
	 * Finds the lowest points card; aBattre starts at 10000 so only lower values can be chosen,
	 * and ties keep the first. Returns -1 without a points card.
	 */
	public int getIndexCartePointPourDiscarte() {
		int aBattre = 10000;
		int indexPlusBasse = -1;

		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			Carte carteCourante = _lstCartes.get(compteur);
			if(carteCourante instanceof CartePoints && ((CartePoints)carteCourante).getNbPoints() < aBattre) {
				indexPlusBasse = compteur;
				aBattre = ((CartePoints)carteCourante).getNbPoints();
			}
		}

		return indexPlusBasse;
	}

	/**
	 * Index form of aCarteFinLimite.
	 */
	public int getIndexCarteFinLimiteDeVitesse() {
		int compteur;
		for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
			Carte carteCourante = _lstCartes.get(compteur);
			if(carteCourante instanceof CarteFinLimite)
				return compteur;
		}

		return -1;
	}

	public Carte getCarteImmunitePour(String id) {
		return null;
	}

	public int getNbCartes200() {
		int nb200 = 0;
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CartePoints && ((CartePoints)_lstCartes.get(compteur)).getNbPoints() == 200)
				nb200++;
		}

		return nb200;
	}

	/**
	 * Asks each card, in hand order, to reload its texture.
	 */
	public void rechargerTextures() {
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++)
			_lstCartes.get(compteur).rechargerTexture();
	}

	/**
	 * Counts points cards worth at most pPointMax, without the speed-limit and 200 filters of
	 * getPlusHauteCartePointJouable.
	 */
	public int getNbCartePointsJouables(int pPointMax) {
		int nbCartesPoints = 0;
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CartePoints && ((CartePoints)_lstCartes.get(compteur)).getNbPoints() <= pPointMax)
				nbCartesPoints++;
		}

		return nbCartesPoints;
	}

	/**
	 * Starts at 0, so a hand without a positive points card returns 0.
	 */
	public int getNbPointsPlusHauteCarteEnMain() {
		int nbPointsPlusHauteCarte = 0;
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CartePoints && ((CartePoints)_lstCartes.get(compteur)).getNbPoints() > nbPointsPlusHauteCarte)
				nbPointsPlusHauteCarte = ((CartePoints)_lstCartes.get(compteur)).getNbPoints();
		}

		return nbPointsPlusHauteCarte;
	}

	public boolean aCarteXPoints(int pNbPoints) {
		for(int compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CartePoints && ((CartePoints)_lstCartes.get(compteur)).getNbPoints() == pNbPoints)
				return true;
		}

		return false;
	}

	/**
	 * Index of the first immunity card of any kind, unlike aCarteImmunitePour which checks the
	 * nuisance id.
	 */
	public int getIndexCarteImmunite() {
		int compteur;
		for(compteur = 0; compteur < _lstCartes.size(); compteur++) {
			if(_lstCartes.get(compteur) instanceof CarteImmunite)
				return compteur;
		}

		return -1;
	}
}
