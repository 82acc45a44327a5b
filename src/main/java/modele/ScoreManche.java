/*
 * Holds the raw facts of one round and turns them into points. Each getter converts one fact into
 * its bonus value, and getTotal adds all of them plus the kilometres.
 */
package modele;

public class ScoreManche {
	
	private int _nbBornes;
	private boolean _estGagnant;
	private int _nbSafetyCardsPlayed;
	private boolean _delayedAction;
	private boolean _safeTrip;
	private boolean _shutOut;
	private boolean _extensionBonus;
	private int _nbCoupFourre;
	
	/**
	 * Values are stored as given; counts are not range-checked.
	 */
	public ScoreManche(int pNbBornes, boolean pEstGagnant, int pNbSafetyCards,
					   boolean pDelayedAction, boolean pSafeTrip, boolean pShutOut,
					   boolean pExtensionBonus, int pNbCoupFourre){
		_nbBornes = pNbBornes;
		_estGagnant = pEstGagnant;
		_nbSafetyCardsPlayed = pNbSafetyCards;
		_delayedAction = pDelayedAction;
		_safeTrip = pSafeTrip;
		_shutOut = pShutOut;
		_extensionBonus = pExtensionBonus;
		_nbCoupFourre = pNbCoupFourre; 
	}
	
	/**
	 * Constructeur utilisé pour la surcharge de cette classe dans ScoreMancheTotal
	 */
	public ScoreManche(){}
	
	/**
	 * Example: 700 km, a win and 4 safety cards give 700 + 400 + 400 + 300 = 1800, since the 300
	 * all-safety bonus needs at least 4 cards.
	 */
	public int getTotal(){	
		int total = 0;
		total += _nbBornes;
		total += (_estGagnant) ? 400 : 0;
		total += _nbSafetyCardsPlayed * 100;
		total += ((_nbSafetyCardsPlayed >= 4) ? 300 : 0);
		total += _nbCoupFourre * 300;
		total += (_delayedAction) ? 300 : 0;
		total += (_safeTrip) ? 300 : 0;
		total += (_shutOut) ? 500 : 0;
		total += (_extensionBonus) ? 200 : 0;
		
		return total;
	}
	
	public int getKilometers(){
		return _nbBornes;
	}
	
	public int getGagnant(){
		return (_estGagnant) ? 400 : 0;
	}
	
	public int getSafeTrip(){
		return (_safeTrip) ? 300 : 0;
	}
	
	public int getSafety(){
		return _nbSafetyCardsPlayed * 100;
	}
	
	public int getAllSafety(){
		return (_nbSafetyCardsPlayed >= 4) ? 300 : 0;
	}
	
	/**
	 * Each coup fourré is worth 300, so 2 give 600.
	 */
	public int getCoupFourre(){
		return _nbCoupFourre * 300;
	}
	
	public int getDelayedAction(){
		return (_delayedAction) ? 300 : 0;
	}
	
	public int getShutOut(){
		return (_shutOut) ? 500 : 0;
	}
	
	public int getExtensionBonus(){
		return (_extensionBonus) ? 200: 0;
	}
}
