/*
 * Keeps a score as an ordered list of per-round ScoreManche records, with one appended per round
 * through addScoreManche. Totals are computed on each call by walking the list. getScoreTotal
 * gives them as one number, and getScoresTotal gives a ScoreMancheTotal that sums each bonus
 * category across rounds. The index-based and last-round getters return -1 or null when the
 * requested round does not exist.
 */
package modele;

import java.util.ArrayList;

public class Score {
	private ArrayList<ScoreManche> _lstScoreParManche = new ArrayList<ScoreManche>();
		
	public void addScoreManche(ScoreManche pScore){
		_lstScoreParManche.add(pScore);
	}
	
	public int getScoreTotal(){
		int total = 0;
		for(int compteur = 0; compteur < _lstScoreParManche.size(); compteur++){
			total += _lstScoreParManche.get(compteur).getTotal();
		}
		return total;
	}
	
	/**
	 * Returns -1 for an index past the last round; index 0 is the first round added.
	 */
	public int getScoreMancheAt(int pIndexManche){
		return (pIndexManche >= _lstScoreParManche.size() ) ? -1 : _lstScoreParManche.get(pIndexManche).getTotal();
	}
	
	public int getScoreDerniereManche(){
		return (_lstScoreParManche.size() <= 0) ? -1 : _lstScoreParManche.get(_lstScoreParManche.size()-1).getTotal();
	}
	
	public ScoreManche getScoresDerniereManche(){
		return (_lstScoreParManche.size() > 0) ? _lstScoreParManche.get(_lstScoreParManche.size()-1) : null;
	}
	
	public ScoreManche getScoresMancheAt(int pIndexManche){
		return (_lstScoreParManche.size() > pIndexManche) ? _lstScoreParManche.get(pIndexManche) : null;
	}
	
	/**
	 * Retourne un objet ScoreManche dont toutes les propriétés sont à jour par rapport à
	 * l'union de toutes les ScoreManche existantes
	 */
	public ScoreManche getScoresTotal(){
		// Each ajouter call adds the round's points for one category, so two winning rounds give
		// getGagnant() of 800 on the result.
		ScoreMancheTotal total = new ScoreMancheTotal();
		for(int compteur = 0; compteur < _lstScoreParManche.size(); compteur++){
			ScoreManche courant = _lstScoreParManche.get(compteur);
			total.ajouterKilometers(courant.getKilometers());
			total.ajouterGagnant(courant.getGagnant());
			total.ajouterSafeTrip(courant.getSafeTrip());
			total.ajouterSafety(courant.getSafety());
			total.ajouterAllSafety(courant.getAllSafety());
			total.ajouterCoupFourre(courant.getCoupFourre());
			total.ajouterDelayedAction(courant.getDelayedAction());
			total.ajouterShutOut(courant.getShutOut());
			total.ajouterExtensionBonus(courant.getExtensionBonus());
		}		
		return total;
	}
	
	public int getNbShutOut(){
		int nb = 0;
		for(int compteur = 0; compteur < _lstScoreParManche.size(); compteur++){
			// Counts rounds with a shut-out, not points, since getShutOut is either 500 or 0.
			nb += (_lstScoreParManche.get(compteur).getShutOut() > 0) ? 1 : 0;
		}
		return nb;
	}
	
	/**
	 * Counts rounds whose delayed-action bonus is non-zero, not the points themselves.
	 */
	public int getNbDelayedAction(){
		int nb = 0;
		for(int compteur = 0; compteur < _lstScoreParManche.size(); compteur++){
			nb += (_lstScoreParManche.get(compteur).getDelayedAction() > 0) ? 1 : 0;
		}
		return nb;
	}
}
